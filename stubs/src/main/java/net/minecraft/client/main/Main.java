// Stand-in for Minecraft's client main: a singleplayer game whose one player types at standard input.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /** The first argument is the save folder, "world" by default. */
    public static void main(String[] args) throws Exception {
        for (String key : List.of("block.minecraft.oak_log", "block.minecraft.cobblestone", "block.minecraft.netherrack",
                "item.minecraft.wheat_seeds", "item.minecraft.iron_ingot", "item.minecraft.diamond", "item.minecraft.blaze_rod")) {
            class_7923.field_41178.add(new class_1792(key));
            if (key.startsWith("block.")) {
                class_7923.field_41175.add(new class_2248(key));
            }
        }
        class_7923.field_41179.add(new class_1842(List.of("minecraft:speed")));
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        class_3218 world = server.method_3847(class_1937.field_25179);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
        class_3222 player = new class_3222(world);
        server.method_3760().method_14571().add(player);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.equals("stop"); line = input.readLine()) {
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new class_2168(server, player));
                } catch (CommandSyntaxException e) {
                    System.out.println("[chat] " + e.getMessage());
                }
            } else if (line.startsWith("give ")) {
                String name = "." + line.substring(5);
                class_7923.field_41178.stream().filter(item -> item.method_7876().endsWith(name)).findFirst()
                        .ifPresent(item -> player.method_31548().method_7394(new class_1799(item)));
            } else if (line.equals("interact")) {
                System.out.println("[interact] " + List.of(UseBlockCallback.EVENT.invoker().interact(player, world, null, null),
                        UseItemCallback.EVENT.invoker().interact(player, world, null),
                        AttackBlockCallback.EVENT.invoker().interact(player, world, null, null, null),
                        PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, null, null, null),
                        UseEntityCallback.EVENT.invoker().interact(player, world, null, null, null),
                        AttackEntityCallback.EVENT.invoker().interact(player, world, null, null, null)));
            }
        }
        server.save();
    }
}
