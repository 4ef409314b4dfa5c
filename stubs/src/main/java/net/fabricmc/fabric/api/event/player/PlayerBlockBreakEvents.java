// Stand-in for Fabric API's PlayerBlockBreakEvents: any false cancels the break.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface PlayerBlockBreakEvents {
    Event<Before> BEFORE = new Event<>(listeners -> (world, player, pos, state, blockEntity) ->
            listeners.stream().allMatch(listener -> listener.beforeBlockBreak(world, player, pos, state, blockEntity)));

    interface Before {
        boolean beforeBlockBreak(class_1937 world, class_1657 player, Object pos, Object state, Object blockEntity);
    }
}
