// Stand-in for Minecraft's NbtElement.
package net.minecraft;

import java.io.Serializable;

public interface class_2520 extends Serializable {
    default String method_10714() {
        return toString();
    }
}
