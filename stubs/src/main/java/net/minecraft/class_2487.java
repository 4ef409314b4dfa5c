// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.io.Serializable;
import java.util.*;

public class class_2487 implements Serializable {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }
}
