// Stand-in for Minecraft's Potion: the ids of its effects.
package net.minecraft;

import java.util.List;

public record class_1842(List<String> method_8049) {
}
