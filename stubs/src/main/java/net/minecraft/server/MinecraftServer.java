// Stand-in for Minecraft's MinecraftServer: the integrated server, with one world and vanilla's tick command.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;

import net.minecraft.*;

public class MinecraftServer {
    private final class_2170 commandManager = new class_2170(new CommandDispatcher<>());
    private final class_3324 playerManager = new class_3324(new ArrayList<>());
    private final class_3218 overworld;

    public MinecraftServer(Path saveFolder) {
        overworld = new class_3218(this, new class_26(saveFolder));
        commandManager.method_9235().register(LiteralArgumentBuilder.<class_2168>literal("tick")
                .then(tick("freeze", "The game is frozen"))
                .then(tick("unfreeze", "The game is running")));
    }

    /**
     * Only replies here; Minecraft's tick freeze and unfreeze also stop and resume ticking.
     */
    private static LiteralArgumentBuilder<class_2168> tick(String literal, String reply) {
        return LiteralArgumentBuilder.<class_2168>literal(literal).executes(context -> {
            context.getSource().method_45068(class_2561.method_43470(reply));
            return 1;
        });
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(this, null);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Only the overworld exists here; Minecraft also loads the nether and end.
     */
    public class_3218 method_3847(String worldKey) {
        return class_1937.field_25179.equals(worldKey) ? overworld : null;
    }

    public void save() throws IOException {
        overworld.method_17983().save();
    }
}
