/*
 * Starts with a config enabling a 5-minute Pomodoro with autoDisable, and checks the alert, the
 * auto-disable at the end of a /focus timer, and the file saved with defaults for the absent keys.
 */
package com.example;

import static com.example.GameSession.shows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The config file written before the start: its Pomodoro settings drive the timer. */
class PomodoroConfigTest {
    static String out;

    @BeforeAll
    static void play() throws Exception {
        // Five minutes is 5 × 60 × 20 = 6000 ticks; the frame after the toggle tick and 5999 more
        // comes before the alert, and the following 6000 ticks bring no second one.
        out = GameSession.play("{\"pomodoro\": {\"enabled\": true, \"durationMinutes\": 5, \"autoDisable\": true}}",
            "press X", "tick", "tick 5999", "frame", "tick 1", "tick 6000", "/focus 1", "tick 1200", "frame", "press X", "tick");
    }

    @Test
    void untimedRunAlertsOnceAfterTheConfiguredMinutes() {
        assertTrue(out.indexOf("frame camera") < out.indexOf("(5 min)"), out);
        shows(out, "[chat] ☕ Focus complete! Take a break? (5 min)\n[sound] block.note_block.pling\n[chat] ⏱ Focus: 1 min\n");
    }

    @Test
    void autoDisableEndsFocusWithTheTimer() {
        shows(out, "[chat] ☕ Focus complete! Timer ended.\nframe camera=FIRST_PERSON fov=70\nhotbar @122,218\n"
            + "[action bar] ■ Focus Mode ON\n");
    }

    @Test
    void keysMissingFromTheFileKeepTheirDefaults() throws Exception {
        shows(GameSession.config(), "\"monstersVisible\": true,");
        shows(GameSession.config(), "\"playSound\": true,");
    }
}
