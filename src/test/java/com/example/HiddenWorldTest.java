/*
 * Plays one session with a config hiding animals, monsters, items and other players, with silent
 * mode, opacity 0.25, no coordinates and screenshot FOV 90. It goes to third person, presses F12
 * twice, then enables Focus Mode; the tests read the printed frames and the screenshot file.
 */
package com.example;

import static com.example.GameSession.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Frames of the world with everything hidden in the config, silent mode on, and the clean screenshot. */
class HiddenWorldTest {
    static String out;

    @BeforeAll
    static void play() throws Exception {
        out = GameSession.play("{\"silentMode\": true, \"animalsVisible\": false, \"monstersVisible\": false,"
                + " \"itemsVisible\": false, \"otherPlayersVisible\": false, \"playerOpacity\": 0.25,"
                + " \"overlayCoords\": false, \"screenshotFov\": 90}",
            "spawn animal Cow", "spawn monster Zombie", "spawn item Stick", "spawn player Alex", "press F5", "tick",
            "press F12", "tick", "frame", "press F12", "tick", "frame", "frame", "frame", "press X", "tick", "frame");
    }

    @Test
    void silentFocusHidesAllButTheLocalPlayerAndFadesIt() {
        // Tint 3F is 63, the 0.25 opacity times 255 (63.75) with the fraction dropped; with
        // coordinates off, the block count is the first overlay line, at y 6.
        shows(out, "frame camera=THIRD_PERSON_BACK fov=70\nentity Dev tint=3FFFFFFF\nhotbar @122,218\n▦ 0 blocks @6,6 [WHITE]\n");
        // Silent mode leaves out the action bar line and sound that StartTest expects for each
        // toggle.
        assertFalse(out.contains("[action bar]") || out.contains("[sound]"), out);
    }

    @Test
    void screenshotCapturesAFirstPersonFrameWithoutHudAndPutsTheViewBack() throws Exception {
        String capture = "frame camera=FIRST_PERSON fov=90\nentity Alex tint=00000000\nname tag Alex\n";
        shows(out, capture + "📷 SCREENSHOT @177,8 [WHITE, BOLD]\n" + capture + "📷 SCREENSHOT");
        shows(out, capture + "[log] Saved screenshot as ");
        shows(out, "hotbar @122,218\nframe camera=THIRD_PERSON_BACK fov=70\nentity Dev");
        List<Path> shots;
        try (Stream<Path> files = Files.list(GameSession.gameDir.resolve("screenshots"))) {
            shots = files.toList();
        }
        // Two F12 presses yield one file, though Screenshot.grab gives every grab its own name.
        assertEquals(1, shots.size());
        assertEquals(List.of("entity Alex tint=00000000", "name tag Alex"), Files.readAllLines(shots.get(0)));
    }
}
