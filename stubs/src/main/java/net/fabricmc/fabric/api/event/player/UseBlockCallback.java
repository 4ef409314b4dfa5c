// Stand-in for Fabric API's UseBlockCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hitResult) ->
            Event.firstResult(listeners, listener -> listener.interact(player, world, hand, hitResult)));

    class_1269 interact(class_1657 player, class_1937 world, Object hand, Object hitResult);
}
