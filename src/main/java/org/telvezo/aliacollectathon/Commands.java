/*
 * Registers four chat commands that drive and report the game held in Aliacollectathon.Data. One
 * starts the game with a target list read as a JSON string array from a resource in a mod
 * container. The other three only read Data to show the collected IDs, the targets still missing
 * and a collected/total count, and each handler returns 1.
 */
package org.telvezo.aliacollectathon;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class Commands {
    private static final Gson GSON = new Gson();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("/overworld").executes(Commands::startGameOverworld));
        dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("/collected").executes(Commands::show));
        dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("/list").executes(Commands::needed));
        dispatcher.register(LiteralArgumentBuilder.<class_2168>literal("/progress").executes(Commands::progress));
    }

    /**
     * The file is read on each invocation, but startGame ignores the result once the game has
     * started.
     */
    public static int startGameOverworld(CommandContext<class_2168> serverCommandSourceCommandContext) {
        List<String> overworldData = loadJsonData("overworld.json");
        MinecraftServer server = serverCommandSourceCommandContext.getSource().method_9211();

        Aliacollectathon.startGame(server, overworldData);
        return 1;
    }

    /**
     * Looks up the resource in the "cactixzmod" mod container. A missing container or path, or any
     * exception while reading or parsing, ends in an empty immutable List.of() after the exception
     * is printed.
     */
    private static List<String> loadJsonData(String filename){
        try {
            Optional<Path> optionalPath = FabricLoader.getInstance()
                    .getModContainer("cactixzmod")
                    .flatMap(modContainer ->
                            modContainer.findPath("assets/cactixzmod/data/" + filename));

            if (optionalPath.isPresent()){
                Path path = optionalPath.get();
                InputStream inputStream = Files.newInputStream(path);
                // Closing the reader also closes the InputStream opened above.
                try (InputStreamReader reader = new InputStreamReader(inputStream)) {
                    Type listType = new TypeToken<List<String>>(){}.getType();
                    return GSON.fromJson(reader, listType);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return List.of();
    }

    /**
     * Sends the plain list form, for example "[a, b]", or "[]" before anything is collected.
     */
    public static int show(CommandContext<class_2168> context) {
        class_5250 itemsText = class_2561.method_43470(Aliacollectathon.Data.collectedItems.toString());

        context.getSource().method_45068(itemsText);
        return 1;
    }

    /**
     * Lists every collectable not yet collected, each followed by ", ".
     */
    public static int needed(CommandContext<class_2168> context) {
        // With no target missing, only "Needed: " is sent; targets are checked in list order, so
        // the output follows the order of the loaded file.
        class_5250 text = class_2561.method_43470("Needed: ");
        for (int i=0; i<Aliacollectathon.Data.collectables.size(); i++){
            String itemName = Aliacollectathon.Data.collectables.get(i);

            if (!Aliacollectathon.Data.collectedItems.contains(itemName)){
                class_5250 newText = class_2561.method_43470(itemName);
                text = text.method_10852(newText).method_10862(class_2583.field_24360.method_27703(Aliacollectathon.hexToTextColor("#00ff00")));
                text = text.method_27693(", ");
            }
        }

        context.getSource().method_45068(text);

        return 1;
    }

    /**
     * Counts the targets present in collectedItems, so 3 found out of 10 targets sends "3/10"; a
     * target listed twice is counted twice on both sides.
     */
    public static int progress(CommandContext<class_2168> context) {
        int collected = 0;
        for (String itemName : Aliacollectathon.Data.collectables){
            if (Aliacollectathon.Data.collectedItems.contains(itemName)){
                collected += 1;
            }
        }

        class_5250 itemsText = class_2561.method_43470(collected + "/" + Aliacollectathon.Data.collectables.size());

        context.getSource().method_45068(itemsText);
        return 1;
    }
}
