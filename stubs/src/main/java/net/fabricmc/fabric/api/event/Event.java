// Stand-in for Fabric API's Event: listeners, and an invoker that asks them all.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

import net.minecraft.class_1269;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /** Asks each listener in turn: the first result other than PASS wins, else PASS. */
    public static <T> class_1269 firstResult(List<T> listeners, Function<T, class_1269> call) {
        return listeners.stream().map(call).filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811);
    }
}
