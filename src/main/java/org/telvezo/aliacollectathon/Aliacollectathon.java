/*
 * Runs a collection game: newItem records each item ID the first time it sees it, and the game is
 * won once the recorded IDs include every entry of the target list. All game state lives in the
 * static fields of Data. Storage fills those fields from saved world data and writes them back.
 * onWorldLoad calls Data.init and freezes ticking until startGame, reached from a command,
 * unfreezes it, sets the target list and scans every online player's inventory. Until Data.loaded
 * is true, the registered callbacks refuse player interaction and block breaking, and at startup
 * every item, block and potion ID is dumped to a JSON file.
 */
package org.telvezo.aliacollectathon;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1842;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Aliacollectathon implements ModInitializer {
    /**
     * Also used by Storage.getServerState as the name under which the game state is saved.
     */
    public static final String MOD_ID = "Aliacollectathon";

    /**
     * Records the item ID only when it is first seen, and a repeated ID does nothing at all. The
     * ID is added, saved and checked for a win before the sound and message, so the winning item's
     * player gets "You win" first and then its own "New item" message.
     */
    public static void newItem(class_1657 player, class_1799 stack) {
        if ((stack == null) || (stack.method_7960())) {
            return;
        }

        // The string from the item overload of getJsonID is what winCheck compares with the
        // collectables list, so target entries must use this same form; the display name is only
        // used in the message.
        String translationKey = getJsonID(stack.method_7909());
        String name = getName(stack.method_7909());

        if (!Data.collectedItems.contains(translationKey)) {
            Data.collectedItems.add(translationKey);
            // Saving straight after the add keeps the stored list in step; save relies on the
            // Storage set by Data.init, so init must have run first.
            Data.save(player.method_37908());

            winCheck(player);

            player.method_17356(class_3417.field_14627, class_3419.field_15248, 1.0f, 1.0f);

            // The message reads "New item: <name>!" with only the name styled in #00ff00.
            class_5250 itemName = class_2561.method_43470(name).method_10862(class_2583.field_24360.method_27703(hexToTextColor("#00ff00")));
            class_5250 textStart = class_2561.method_43470("New item: ").method_10862(class_2583.field_24360);
            class_5250 textEnd = class_2561.method_43470("!");
            player.method_7353(textStart.method_10852(itemName).method_10852(textEnd), true);
        }
    }

    /**
     * The three overloads produce the ID strings written by writeItemsToJson; newItem uses only
     * the item one.
     */
    private static String getJsonID(class_1792 item) {
        return item.method_7876();
    }

    private static String getJsonID(class_2248 block) {
        return block.method_63499();
    }

    private static String getJsonID(class_1842 potion) {
        return potion.method_8049().toString();
    }

    private static String getName(class_1792 item) {
        return item.method_63680().getString();
    }

    /**
     * Removes every '#' and parses the rest as base 16, so "#00ff00" becomes 0x00FF00 = 65280;
     * non-hex text, or a value above 7fffffff, throws NumberFormatException.
     */
    public static class_5251 hexToTextColor(String hex) {
        return class_5251.method_27717(
                Integer.parseInt(hex.replace("#", ""), 16)
        );
    }

    /**
     * Starts the game once: while Data.loaded is true a later call returns without touching the
     * targets or the tick state. Because loaded is saved by Storage, a world that was already
     * started also ignores this after a restart.
     */
    public static void startGame(MinecraftServer server, List<String> collectables){
        if (Data.loaded){
            return;
        }

        // The targets are set before the inventory scan so that winCheck inside newItem compares
        // against them; an empty list makes containsAll true, so the first new item wins.
        Data.collectables = collectables;
        Data.loaded = true;

        CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();
        // "tick unfreeze" undoes the "tick freeze" run in onWorldLoad; it runs with the server's
        // own command source, and a syntax failure is rethrown unchecked.
        ParseResults<class_2168> parseResults = dispatcher.parse("tick unfreeze", server.method_3739());

        try {
            dispatcher.execute(parseResults);
        } catch (CommandSyntaxException e) {
            throw new RuntimeException(e);
        }

        // Items held when the game starts count as collected: every slot of every online player's
        // inventory goes through newItem, which skips IDs already recorded.
        for (class_3222 player : server.method_3760().method_14571()) {
            class_1661 inventory = player.method_31548();

            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    Aliacollectathon.newItem(player, stack);
                }
            }
        }
    }

    /**
     * Declares a win at most once: hasWon is set before the sound and message and is saved, so
     * later calls return at the first check.
     */
    private static void winCheck(class_1657 player){
        if (Data.hasWon) {
            return;
        }

        // A HashSet copy makes each lookup in containsAll constant time instead of a scan of the
        // list.
        HashSet<String> collectedItems = new HashSet<>(Data.collectedItems);
        if (!collectedItems.containsAll(Data.collectables)) {
            return;
        }

        Data.hasWon = true;
        player.method_17356(class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);

        class_5250 winText = class_2561.method_43470("You win");
        player.method_7353(winText, false);
    }

    @Override
    public void onInitialize() {
        // Needs no world, only the registries, so it can run at mod start.
        Data.writeItemsToJson();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> Commands.register(dispatcher));

        // Fires for each world that loads, not only the first.
        ServerWorldEvents.LOAD.register(this::onWorldLoad);

        // Block all player interaction until the game has been started
        UseBlockCallback.EVENT.register((player, world, hand, pos) -> {
            if (!Data.loaded && player instanceof class_1657) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (!Data.loaded && player instanceof class_1657) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (!Data.loaded) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Breaking goes ahead only once Data.loaded is true, in line with the other callbacks.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            return Data.loaded;
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!Data.loaded && player instanceof class_1657) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!Data.loaded) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Data.init runs for each loaded world, but Storage always reads one fixed world, so each call
     * reloads the same saved state. Ticking is frozen only while the game has not started; the
     * saved loaded flag keeps a started game running after a restart.
     */
    private void onWorldLoad(MinecraftServer server, class_3218 world) {
        Data.init(world);

        if (!Data.loaded) {
            CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();

            try {
                if (!Data.loaded){
                    dispatcher.execute("tick freeze",server.method_3739());
                }
            } catch (CommandSyntaxException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Static state shared by the mod, Commands and Storage; Storage.createFromNbt and createNew
     * assign these fields directly, and Storage.method_75 writes them out.
     */
    public static class Data {
        public static boolean loaded = false;
        public static boolean hasWon = false;
        /**
         * IDs in first-seen order, without duplicates, because newItem checks contains before
         * adding.
         */
        public static List<String> collectedItems = new ArrayList<>();
        /**
         * Target IDs set by startGame; duplicates are kept, and each one counts separately in the
         * progress command.
         */
        public static List<String> collectables = new ArrayList<>();
        /**
         * Null until init runs, so calling save before init throws NullPointerException.
         */
        private static Storage state;

        public static void init(class_1937 world) {
            // getServerState runs createFromNbt or createNew, which assign the Data fields, so
            // load afterwards only has to make the lists mutable; requireNonNull throws if
            // method_8503 gives null.
            state = Storage.getServerState(Objects.requireNonNull(world.method_8503()));

            load(world);
        }

        // Copies the lists into mutable ones, since the stored state may provide immutable lists
        private static void load(class_1937 world) {
            if (world == null || world.field_9236)
                return;
            collectedItems = new ArrayList<>(Data.collectedItems);
            collectables = new ArrayList<>(Data.collectables);
        }

        /**
         * Both lists are rebuilt as ArrayLists before method_80 is called on the Storage from
         * init; method_75 later reads these Data fields.
         */
        private static void save(class_1937 world) {
            if (world == null || world.field_9236)
                return;
            Data.collectedItems = new ArrayList<>(Data.collectedItems);
            Data.collectables = new ArrayList<>(Data.collectables);

            state.method_80();
        }

        /**
         * Builds one flat array of IDs in the order items, blocks, potions, and writes it to
         * all_items_blocks.json relative to the working directory, replacing any earlier file. An
         * IOException is caught and ignored, so startup carries on without the file.
         */
        public static void writeItemsToJson() {
            JsonArray itemsArray = new JsonArray();

            for (class_1792 item : class_7923.field_41178) {
                itemsArray.add(Aliacollectathon.getJsonID(item));
            }

            for (class_2248 block : class_7923.field_41175) {
                itemsArray.add(Aliacollectathon.getJsonID(block));
            }

            for (class_1842 potion : class_7923.field_41179) {
                itemsArray.add(Aliacollectathon.getJsonID(potion));
            }

            try {
                File file = new File("all_items_blocks.json");

                try (FileWriter writer = new FileWriter(file)) {
                    String json = new GsonBuilder().setPrettyPrinting().create().toJson(itemsArray);
                    writer.write(json);
                }
            } catch (IOException e) {

            }
        }
    }
}
