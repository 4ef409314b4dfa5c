// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

public record class_2170(CommandDispatcher<class_2168> method_9235) {
}
