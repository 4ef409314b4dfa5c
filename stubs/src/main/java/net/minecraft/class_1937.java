// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final String field_25179 = "minecraft:overworld";
    public boolean field_9236;
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }
}
