// Stand-in for Fabric API's UseEntityCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>(listeners -> (player, world, hand, entity, hitResult) ->
            Event.firstResult(listeners, listener -> listener.interact(player, world, hand, entity, hitResult)));

    class_1269 interact(class_1657 player, class_1937 world, Object hand, Object entity, Object hitResult);
}
