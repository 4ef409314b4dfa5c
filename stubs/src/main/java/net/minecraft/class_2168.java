// Stand-in for Minecraft's ServerCommandSource: the server itself (no player), or a player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023) {
    public void method_45068(class_2561 message) {
        if (method_44023 != null) {
            method_44023.method_7353(message, false);
        } else {
            System.out.println("[server] " + message.getString());
        }
    }
}
