// Stand-in for Fabric API's AttackBlockCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface AttackBlockCallback {
    Event<AttackBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, pos, direction) ->
            Event.firstResult(listeners, listener -> listener.interact(player, world, hand, pos, direction)));

    class_1269 interact(class_1657 player, class_1937 world, Object hand, Object pos, Object direction);
}
