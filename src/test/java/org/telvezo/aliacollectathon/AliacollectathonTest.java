package org.telvezo.aliacollectathon;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the mod does, played in the game stand-in (a child process that weaves the mixin), and its rules. */
class AliacollectathonTest {
    @TempDir
    static Path folder;
    static List<String> first;

    static List<String> play(String... lines) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launcher")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write(String.join("\n", lines).getBytes());
        game.getOutputStream().close();
        List<String> output = new String(game.getInputStream().readAllBytes()).lines().toList();
        assertEquals(0, game.waitFor(), output.toString());
        return output;
    }

    @BeforeAll
    static void playFirst() throws Exception {
        first = play("interact", "give diamond", "//overworld", "interact", "give oak_log", "give oak_log", "//progress",
                "//list", "//collected", "//nope", "//overworld", "give cobblestone", "give wheat_seeds",
                "give iron_ingot", "give blaze_rod", "stop");
    }

    static void printedOnce(String line) {
        assertEquals(1, Collections.frequency(first, line), line);
    }

    @Test
    void startWritesEveryItemBlockAndPotion() throws Exception {
        String json = Files.readString(folder.resolve("all_items_blocks.json"));
        assertEquals(7 + 3 + 1, JsonParser.parseString(json).getAsJsonArray().size());
    }

    @Test
    void worldLoadFreezesTheUnstartedGame() {
        assertEquals("[server] The game is frozen", first.get(0));
    }

    @Test
    void interactionIsRefusedUntilTheGameStarts() {
        assertEquals("[interact] [FAIL, FAIL, FAIL, false, FAIL, FAIL]", first.get(1));
        printedOnce("[interact] [PASS, PASS, PASS, true, PASS, PASS]");
    }

    @Test
    void overworldStartsOnceAndCountsWhatIsHeld() {
        assertEquals(List.of("[server] The game is running", "[sound] entity.experience_orb.pickup",
                "[actionbar] New item: Diamond!"), first.subList(2, 5));
        printedOnce("[server] The game is running");
    }

    @Test
    void newItemIsAnnouncedOnce() {
        printedOnce("[actionbar] New item: Oak Log!");
    }

    @Test
    void winComesOnceAfterTheLastCollectable() {
        int won = first.indexOf("[chat] You win");
        assertTrue(won > first.indexOf("[actionbar] New item: Wheat Seeds!"));
        assertEquals("[sound] ui.toast.challenge_complete", first.get(won - 1));
        printedOnce("[chat] You win");
    }

    @Test
    void collectedShowsTheCollectedKeys() {
        printedOnce("[chat] [item.minecraft.diamond, block.minecraft.oak_log]");
    }

    @Test
    void listShowsWhatIsStillNeeded() {
        printedOnce("[chat] Needed: block.minecraft.cobblestone, item.minecraft.wheat_seeds, item.minecraft.iron_ingot, ");
    }

    @Test
    void progressCountsTheCollectables() {
        printedOnce("[chat] 2/5");
    }

    @Test
    void unknownCommandIsRefused() {
        printedOnce("[chat] Unknown or incomplete command: /nope");
    }

    /** All four saved fields come back: no freeze, no second win, 5/5. */
    @Test
    void savedStateSurvivesARestart() throws Exception {
        assertEquals(List.of("[sound] entity.experience_orb.pickup", "[actionbar] New item: Netherrack!", "[chat] 5/5"),
                play("give netherrack", "//progress"));
    }

    @Test
    void nullAndEmptyStacksAreIgnored() {
        Aliacollectathon.newItem(null, null);
        Aliacollectathon.newItem(null, class_1799.field_8037);
        assertTrue(Aliacollectathon.Data.collectedItems.isEmpty());
    }

    @Test
    void hexColorIsReadAsBase16() {
        assertEquals(65280, Aliacollectathon.hexToTextColor("#00ff00").rgb());
    }
}
