/*
 * Plays one session with no config file: it lists the controls, presses X once, then twice within
 * one tick, and runs /focus bare, with 0, 481 and abc, and bare again. The tests check the load
 * log, the injections, the bindings and what each toggle and error prints.
 */
package com.example;

import static com.example.GameSession.shows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start with no config file: loading, key bindings, the toggle key and a bare /focus. */
class StartTest {
    static final String ON = "[action bar] ■ Focus Mode ON\n[sound] block.note_block.pling\n";
    static final String OFF = "[action bar] ■ Focus Mode OFF\n[sound] block.note_block.pling\n";
    static String out;

    @BeforeAll
    static void play() throws Exception {
        out = GameSession.play(null, "controls", "press X", "tick", "press X", "press X", "tick",
            "/focus", "/focus", "/focus 0", "/focus 481", "/focus abc", "/focus");
    }

    @Test
    void modLoadsWithItsInjectionsAndWritesItsConfig() throws Exception {
        shows(out, "[log] Loading mod focus_mode");
        shows(out, "InGameHudMixin.onRenderPre into Gui.render at HEAD");
        shows(out, "InGameHudMixin.onRenderPost into Gui.render at TAIL");
        shows(out, "EntityRenderDispatcherMixin.onShouldRender into EntityRenderDispatcher.shouldRender at HEAD");
        shows(out, "LivingEntityRendererMixin.onGetModelTint into LivingEntityRenderer.getModelTint at HEAD");
        shows(out, "EntityRendererMixin.onSubmitNameTag into EntityRenderer.submitNameTag at HEAD");
        // Nothing in this session saves, so the file is the one written at setup.
        shows(GameSession.config(), "\"animalsVisible\": false,\n  \"monstersVisible\": true,");
        shows(GameSession.config(), "\"enabled\": false,\n    \"durationMinutes\": 25,");
    }

    @Test
    void controlsListTheThreeBindings() {
        shows(out, "Toggle Focus Mode | X | Miscellaneous\nFocus Mode Options | Y | Miscellaneous\n"
            + "Clean Screenshot | F12 | Miscellaneous\n");
    }

    @Test
    void keyTogglesAndTwoPressesInOneTickLeaveItOn() {
        // The first X tick gives ON; the tick with two counted presses toggles twice, OFF then ON;
        // the first bare /focus turns it OFF and adds a chat line.
        shows(out, "Miscellaneous\n" + ON + OFF + ON + OFF + "[chat] ■ Focus mode OFF\n");
    }

    @Test
    void focusCommandTogglesAndRejectsBadMinutes() {
        // The bounds are 1 and 480; a rejected argument prints only its parse message and leaves
        // Focus Mode on until the last bare /focus.
        shows(out, ON + "[chat] ■ Focus mode ON\n[chat] Integer must not be less than 1, found 0\n"
            + "[chat] Integer must not be more than 480, found 481\n[chat] Invalid integer 'abc'\n" + OFF + "[chat] ■ Focus mode OFF\n");
    }
}
