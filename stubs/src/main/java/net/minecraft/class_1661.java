// Stand-in for Minecraft's PlayerInventory: 36 slots.
package net.minecraft;

import java.util.*;

public class class_1661 {
    public final class_1657 field_7546;
    private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public class_1661(class_1657 player) {
        field_7546 = player;
    }

    public int method_5439() {
        return slots.size();
    }

    public class_1799 method_5438(int slot) {
        return slots.get(slot);
    }

    public void method_5431() {
    }

    public boolean method_7394(class_1799 stack) {
        int slot = slots.indexOf(class_1799.field_8037);
        if (slot >= 0) {
            slots.set(slot, stack);
            method_5431();
        }
        return slot >= 0;
    }
}
