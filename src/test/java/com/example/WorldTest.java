/*
 * Plays one session with the default config and checks which entities and tags are drawn, their
 * tints, the overlay lines after a teleport and given stacks, and the /focus countdown.
 */
package com.example;

import static com.example.GameSession.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Frames of the world with the default config: hidden entities, name tags, faded players, the overlay, the timer. */
class WorldTest {
    static String out;

    @BeforeAll
    static void play() throws Exception {
        out = GameSession.play(null, "spawn animal Cow", "spawn monster Zombie", "spawn item Stick", "spawn player Alex",
            "frame", "press X", "tick", "frame", "press F5", "tick", "tick 1300", "tp 10 70 -5", "give 64", "give 5 item",
            "give 3", "frame", "/focus 10", "frame", "tick 6020", "frame",
            "tick 5979", "frame", "tick 1", "tick 2400", "/focus");
    }

    @Test
    void focusHidesAnimalsByDefault() {
        shows(out, "fov=70\nentity Cow tint=FFFFFFFF\nname tag Cow\nentity Zombie tint=FFFFFFFF\nname tag Zombie\n"
            + "entity Stick\nname tag Stick\nentity Alex tint=FFFFFFFF\nname tag Alex\nhotbar");
        // After X the Cow and all name tags go, and Alex fades to 7F: 0.5 × 255 = 127.5, cut to
        // 127.
        shows(out, "fov=70\nentity Zombie tint=FFFFFFFF\nentity Stick\nentity Alex tint=7FFFFFFF\nhotbar");
    }

    @Test
    void focusFadesPlayersAndDropsNameTagsInThirdPerson() {
        shows(out, "frame camera=THIRD_PERSON_BACK fov=70\nentity Dev tint=7FFFFFFF\nentity Zombie tint=FFFFFFFF\n");
    }

    @Test
    void overlayShowsElapsedTimePositionAndBlocksThenTheCountdown() {
        // The 1300 ticks, plus the toggle tick, are about 65 s at 20 a second, shown as 01:05; the
        // block count is 64 + 3 = 67, leaving out the 5 given as item.
        shows(out, "hotbar @122,218\n⏱ 01:05 @6,6 [WHITE]\n⌂ 10 70 -5 @6,17 [WHITE]\n🌍 minecraft:overworld @6,28 [GRAY]\n"
            + "▦ 67 blocks @6,39 [WHITE]\n");
        shows(out, "⏱ 10:00 @6,6 [WHITE]\n");
        // Ten minutes is 12000 ticks; 6020 gone leaves 5980, which is 299 s, shown as 04:59.
        shows(out, "⏱ 04:59 @6,6 [RED]\n");
    }

    @Test
    void focusCommandStartsATimerThatAlertsOnceAtItsEnd() throws Exception {
        shows(out, "[chat] ⏱ Focus: 10 min\n[chat] ⏱ Focus mode: 10 min\n");
        shows(GameSession.config(), "\"enabled\": true,\n    \"durationMinutes\": 10,");
        // 11999 ticks leave one, shown as 00:00; the next tick alerts, and 2400 more print nothing
        // before the closing /focus.
        shows(out, "⏱ 00:00 @6,6 [RED]\n⌂ 10 70 -5 @6,17 [WHITE]\n🌍 minecraft:overworld @6,28 [GRAY]\n▦ 67 blocks @6,39 [WHITE]\n"
            + "[chat] ☕ Focus complete! Take a break?\n[sound] block.note_block.pling\n[action bar] ■ Focus Mode OFF\n");
        assertEquals(out.indexOf("Take a break"), out.lastIndexOf("Take a break"));
    }
}
