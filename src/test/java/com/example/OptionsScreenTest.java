package com.example;

import static com.example.GameSession.shows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The options screen opened with Y: its widgets, saving, presets, scrolling and closing. */
class OptionsScreenTest {
    static String out;

    @BeforeAll
    static void play() throws Exception {
        out = GameSession.play(null, "spawn animal Cow", "press Y", "tick", "frame",
            "scroll -1", "press Y", "tick", "frame", "scroll -100", "frame", "scroll 100", "scroll 1", "frame",
            "click Animals", "click ⏱", "click 📷", "click Reset", "frame",
            "scroll -1", "click Animals", "click ⏱", "click ⏱", "click ⏱", "click ⏱", "click 📷", "click 📷", "click 📷", "click 📷", "frame",
            "click Done", "press X", "tick", "frame", "press Y", "tick", "esc", "frame");
    }

    @Test
    void screen() throws Exception {
        // Y opens it at the top, showing each setting from the config.
        shows(out, "hotbar @122,218\n▶ ENTITY VISIBILITY @113,35 [#88CCFF, bold]\nAnimals: ✘ OFF @113,53\nMonsters: ✔ ON @113,75\n");
        shows(out, "⏱ 25 min @113,203\n");
        shows(out, "📷 FOV: 70 @113,433\nDone @153,469\nReset All @153,499\n■ Focus Mode @177,8\n↑↓ Scroll to see more @150,218 [#666666]\n");
        // A scroll step moves all 20 px up; a second Y opens no new screen at the top.
        shows(out, "▶ ENTITY VISIBILITY @113,15 [#88CCFF, bold]\nAnimals: ✘ OFF @113,33\n");
        // Scrolling stops with the last button 30 px above the bottom, and at the top.
        shows(out, "Reset All @153,190\n■ Focus Mode");
        shows(out, "@113,35 [#88CCFF, bold]\nAnimals: ✘ OFF @113,53\n");
        // Reset All puts the defaults back, so the clicks after it start from there. Toggles and
        // presets show and save their new value.
        shows(out, "Animals: ✔ ON @113,33\n");
        shows(out, "⏱ 5 min @113,183\n");
        shows(out, "📷 FOV: 50 @113,413\n");
        shows(GameSession.config(), "\"animalsVisible\": true,");
        shows(GameSession.config(), "\"screenshotFov\": 50,");
        shows(GameSession.config(), "\"durationMinutes\": 5,");
        // Done and Escape close it, and the saved toggle shows in the world.
        shows(out, "entity Cow tint=FFFFFFFF\nhotbar @122,218\n⌂ 1 64 1 @6,6 [WHITE]\n🌍 minecraft:overworld @6,17 [GRAY]\n"
            + "▦ 0 blocks @6,28 [WHITE]\nframe camera");
        assertTrue(out.endsWith("hotbar @122,218\n⏱ 00:00 @6,6 [WHITE]\n⌂ 1 64 1 @6,17 [WHITE]\n"
            + "🌍 minecraft:overworld @6,28 [GRAY]\n▦ 0 blocks @6,39 [WHITE]\n"), out);
    }
}
