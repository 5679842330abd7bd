/*
 * Keeps client-side Focus Mode state in static fields shared by every caller, and measures time in
 * world game ticks read from the loaded level. toggle flips the mode and resets or clears the
 * timing fields. activateWithTimer switches the mode on with a fixed end tick and persists that
 * duration. The query methods turn the stored ticks into elapsed or remaining time. tick compares
 * the current game time against those fields on each call, raises the end-of-focus alert once per
 * run (guarded by alertPlayed), and may switch the mode off.
 */
package com.example.common.focus;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

/**
 * Static state holder for Focus Mode: just flags and timers.
 */
public class FocusModeState {
    // --- Mode toggle ---
    private static boolean active = false;

    // --- Pomodoro timer ---
    private static long startTick = -1;       // world tick when activated
    private static boolean alertPlayed = false; // prevent repeated alerts
    private static long timerEndTick = -1;    // world tick when the timed mode ends
    /**
     * Set only by activateWithTimer; a plain toggle on leaves it false, and it is cleared when the
     * timer ends or the mode is toggled off.
     */
    private static boolean timerActive = false; // separate from focus active

    // --- Query ---
    public static boolean isActive() { return active; }
    public static boolean isTimerActive() { return timerActive; }

    // --- Toggle ---
    public static void toggle() {
        Minecraft client = Minecraft.getInstance();
        boolean silent = FocusModeConfig.get().isSilentMode();

        active = !active;

        if (active) {
            // With no world loaded the start falls back to tick 0; getActiveTicks returns 0 in
            // that case anyway.
            long now = (client.level != null) ? client.level.getGameTime() : 0;
            startTick = now;
            // Re-arms the one-shot alert for the new run.
            alertPlayed = false;

            if (!silent && client.player != null) {
                client.player.displayClientMessage(
                    Component.literal("\u25a0 Focus Mode ON")
                        .withStyle(ChatFormatting.GREEN),
                    true
                );
            }
        } else {
            // Switching off also cancels any running timer, so a later toggle on starts untimed.
            startTick = -1;
            timerEndTick = -1;
            timerActive = false;
            alertPlayed = false;

            if (!silent && client.player != null) {
                client.player.displayClientMessage(
                    Component.literal("\u25a0 Focus Mode OFF")
                        .withStyle(ChatFormatting.RED),
                    true
                );
            }
        }

        // Play sound
        if (!silent && client.player != null
                && FocusModeConfig.get().getPomodoro().shouldPlaySound()) {
            // Reached on both the ON and OFF paths, so the pling sounds for each switch unless
            // silent mode is set or sounds are turned off.
            client.player.playSound(SoundEvents.NOTE_BLOCK_PLING.value(), 1.0f, 1.0f);
        }
    }

    /**
     * Activate focus mode with a timed duration.
     * The timer ends after `durationMinutes` minutes of game time.
     * Also saves the timer config (persists the chosen duration).
     */
    public static void activateWithTimer(int durationMinutes) {
        // toggle is called only when the mode is off, so it shows the ON message (and maybe plays
        // the sound) before the fields below overwrite the start tick it just set.
        if (!active) {
            toggle(); // turn on focus mode
        }
        Minecraft client = Minecraft.getInstance();
        long now = (client.level != null) ? client.level.getGameTime() : 0;
        // At 20 ticks per second, 25 min gives 25 * 60 * 20 = 30000 ticks. The long factors keep
        // large minute counts from overflowing int.
        long durationTicks = durationMinutes * 60L * 20L;

        // When focus was already on, this restarts the elapsed count as well as the timer.
        startTick = now;
        timerEndTick = now + durationTicks;
        timerActive = true;
        alertPlayed = false;

        // Persist the chosen duration to config
        FocusModeConfig cfg = FocusModeConfig.get();
        // Enabling the pomodoro setting here means that once this timer ends without auto-disable,
        // the untimed check in tick takes over; alertPlayed is already true by then, so it does
        // not alert a second time.
        cfg.getPomodoro().setDurationMinutes(durationMinutes);
        cfg.getPomodoro().setEnabled(true);
        cfg.save();

        // Passing false sends this message to chat rather than to the action bar that toggle uses.
        if (!cfg.isSilentMode() && client.player != null) {
            client.player.displayClientMessage(
                Component.literal("\u23f1 Focus: " + durationMinutes + " min")
                    .withStyle(ChatFormatting.GREEN),
                false
            );
        }
    }

    // --- Timer queries ---
    public static long getActiveTicks() {
        // Elapsed ticks since the last start; 0 when the mode is off, before any start, or with no
        // world loaded.
        if (!active || startTick < 0) return 0;
        Minecraft client = Minecraft.getInstance();
        if (client.level == null) return 0;
        long now = client.level.getGameTime();
        return now - startTick;
    }

    /**
     * Get remaining focus time for display.
     * Returns -1 if no timer, otherwise the ticks remaining.
     */
    public static long getRemainingTicks() {
        if (!timerActive || timerEndTick < 0) {
            return -1;
        }
        Minecraft client = Minecraft.getInstance();
        if (client.level == null) return -1;
        long remaining = timerEndTick - client.level.getGameTime();
        // Clamped so a finished timer reads 0 rather than a negative value until tick clears
        // timerActive.
        return Math.max(0, remaining);
    }

    public static int getRemainingSeconds() {
        long ticks = getRemainingTicks();
        if (ticks < 0) return -1;
        // Integer division rounds down: 39 ticks left gives 1 second.
        return (int) (ticks / 20L);
    }

    // --- Tick handler ---
    public static void tick() {
        // Nothing is checked while focus is off, so a timer cannot fire after a toggle off.
        if (!active) return;

        Minecraft client = Minecraft.getInstance();
        FocusModeConfig config = FocusModeConfig.get();

        // Timed mode: handle the end of the timer
        if (timerActive && timerEndTick > 0 && client.level != null) {
            long now = client.level.getGameTime();
            // alertPlayed makes this fire once: with an end tick of 30000, the call at 30000
            // alerts and later calls skip it.
            if (now >= timerEndTick && !alertPlayed) {
                alertPlayed = true;
                // Clearing timerActive makes getRemainingTicks return -1 from now on.
                timerActive = false;

                // With auto-disable the mode is switched off directly rather than through toggle,
                // so no OFF message or sound is produced, and alertPlayed stays true until the
                // next start.
                if (config.getPomodoro().isAutoDisable()) {
                    // Auto-disable focus mode
                    active = false;
                    startTick = -1;
                    timerEndTick = -1;

                    if (!config.isSilentMode() && client.player != null) {
                        client.player.displayClientMessage(
                            Component.literal("\u2615 Focus complete! Timer ended.")
                                .withStyle(ChatFormatting.GOLD),
                            false
                        );
                    }
                } else {
                    // Just alert, keep focus mode running
                    if (!config.isSilentMode() && client.player != null) {
                        client.player.displayClientMessage(
                            Component.literal("\u2615 Focus complete! Take a break?")
                                .withStyle(ChatFormatting.GOLD),
                            false
                        );

                        if (config.getPomodoro().shouldPlaySound()) {
                            client.player.playSound(
                                SoundEvents.NOTE_BLOCK_PLING.value(), 1.0f, 1.0f
                            );
                        }
                    }
                }
                // Returning here skips the untimed check for this tick.
                return;
            }
        }

        // Normal Pomodoro mode (no timer)
        if (!timerActive && config.getPomodoro().isEnabled()) {
            long ticks = getActiveTicks();
            // With getDurationTicks at 30000, the alert fires on the first call at or past 30000
            // elapsed ticks, and not again until a new start resets alertPlayed.
            if (ticks >= config.getPomodoro().getDurationTicks() && !alertPlayed) {
                alertPlayed = true;

                if (!config.isSilentMode() && client.player != null) {
                    client.player.displayClientMessage(
                        Component.literal("\u2615 ")
                            .withStyle(ChatFormatting.GOLD)
                            .append(Component.literal("Focus complete! Take a break?")
                                .withStyle(ChatFormatting.YELLOW))
                            .append(Component.literal(
                                " (" + config.getPomodoro().getDurationMinutes() + " min)"
                            ).withStyle(ChatFormatting.GRAY)),
                        false
                    );

                    if (config.getPomodoro().shouldPlaySound()) {
                        client.player.playSound(
                            SoundEvents.NOTE_BLOCK_PLING.value(), 1.0f, 1.0f
                        );
                    }
                }
            }
        }
    }
}
