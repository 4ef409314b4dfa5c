/*
 * Saves the game state in the saved data of one fixed world. The instance holds no fields of its
 * own: createFromNbt and createNew write straight into the static Aliacollectathon.Data fields,
 * and method_75 reads them back under the same four keys. getServerState, called by Data.init,
 * gets or creates the instance stored under MOD_ID.
 */
package org.telvezo.aliacollectathon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class Storage extends class_18 {
    /**
     * Uses createNew when no saved state exists and createFromNbt when one does.
     */
    private static final class_18.class_8645<Storage> type = new class_18.class_8645<>(Storage::createNew, Storage::createFromNbt, null);

    public static Storage createFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        Storage state = new Storage();
        Aliacollectathon.Data.loaded = tag.method_10577("loaded");
        Aliacollectathon.Data.hasWon = tag.method_10577("hasWon");

        // Stream.toList gives unmodifiable lists, which is why Data.load copies them before
        // newItem can add to them.
        Aliacollectathon.Data.collectedItems = tag.method_10554("collectedItems", 8)
                .stream()
                .map(class_2520::method_10714)
                .toList();

        Aliacollectathon.Data.collectables = tag.method_10554("collectables", 8)
                .stream()
                .map(class_2520::method_10714)
                .toList();
        return state;
    }

    /**
     * Resets Data to a game that is not started and not won, with empty lists.
     */
    public static Storage createNew() {
        Storage state = new Storage();
        Aliacollectathon.Data.loaded = false;
        Aliacollectathon.Data.hasWon = false;
        Aliacollectathon.Data.collectedItems = new ArrayList<>();
        Aliacollectathon.Data.collectables = new ArrayList<>();
        return state;
    }

    public static Storage getServerState(MinecraftServer server) {
        // Always uses the world at class_1937.field_25179, whatever world triggered the load, so
        // all worlds share one saved state; the assert is checked only when assertions are
        // enabled.
        class_3218 serverWorld = server.method_3847(class_1937.field_25179);

        assert serverWorld != null;
        Storage state = serverWorld.method_17983().method_17924(type, Aliacollectathon.MOD_ID);
        state.method_80();

        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        // The key names must match those read in createFromNbt, or the saved values are not found
        // on reload.
        nbt.method_10556("loaded", Aliacollectathon.Data.loaded);
        nbt.method_10556("hasWon", Aliacollectathon.Data.hasWon);

        nbt.method_10566("collectedItems", convertListToNbt(Aliacollectathon.Data.collectedItems));
        nbt.method_10566("collectables", convertListToNbt(Aliacollectathon.Data.collectables));

        return nbt;
    }

    /**
     * Keeps list order, so collectedItems reloads in first-seen order.
     */
    private class_2499 convertListToNbt(List<String> list) {
        class_2499 nbtList = new class_2499();
        list.forEach(item -> nbtList.add(class_2519.method_23256(item)));
        return nbtList;
    }
}
