package com.example.common.focus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

/**
 * Settings of Focus Mode, kept in config/focus_mode.json under the game folder. JSON keys are the
 * field names, and a key the file lacks keeps the default given here.
 */
public class FocusModeConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static FocusModeConfig instance;

    private boolean animalsVisible = false;
    private boolean monstersVisible = true;
    private boolean otherPlayersVisible = true;
    private boolean itemsVisible = true;
    private boolean nametagsVisible = false;
    private boolean silentMode = false;
    private double playerOpacity = 0.5;
    private boolean overlayEnabled = true;
    private boolean overlayTimer = true;
    private boolean overlayCoords = true;
    private boolean overlayBlockCount = true;
    private int screenshotFov = 70;
    private PomodoroConfig pomodoro = new PomodoroConfig();

    /**
     * Loads the file once. A missing file is written with the defaults; one that can't be read
     * leaves the defaults in force.
     */
    public static FocusModeConfig get() {
        if (instance == null) {
            instance = new FocusModeConfig();
            Path file = file();
            if (Files.exists(file)) {
                try {
                    FocusModeConfig loaded = GSON.fromJson(Files.readString(file), FocusModeConfig.class);
                    if (loaded != null) instance = loaded;
                } catch (Exception e) { /* unreadable: defaults stay */ }
            } else {
                instance.save();
            }
        }
        return instance;
    }

    private static Path file() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config").resolve("focus_mode.json");
    }

    /** Puts every setting back to its default and saves it. */
    public static void reset() {
        instance = new FocusModeConfig();
        instance.save();
    }

    public void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(this));
        } catch (IOException e) { /* the settings stay in force for this session */ }
    }

    public boolean areAnimalsVisible() { return animalsVisible; }
    public void setAnimalsVisible(boolean v) { animalsVisible = v; }
    public boolean areMonstersVisible() { return monstersVisible; }
    public void setMonstersVisible(boolean v) { monstersVisible = v; }
    public boolean areOtherPlayersVisible() { return otherPlayersVisible; }
    public void setOtherPlayersVisible(boolean v) { otherPlayersVisible = v; }
    public boolean areItemsVisible() { return itemsVisible; }
    public void setItemsVisible(boolean v) { itemsVisible = v; }
    public boolean areNametagsVisible() { return nametagsVisible; }
    public void setNametagsVisible(boolean v) { nametagsVisible = v; }
    public boolean isSilentMode() { return silentMode; }
    public void setSilentMode(boolean v) { silentMode = v; }
    // No setter: a player sets the opacity in the file.
    public double getPlayerOpacity() { return playerOpacity; }
    public boolean isOverlayEnabled() { return overlayEnabled; }
    public void setOverlayEnabled(boolean v) { overlayEnabled = v; }
    public boolean isOverlayTimer() { return overlayTimer; }
    public void setOverlayTimer(boolean v) { overlayTimer = v; }
    public boolean isOverlayCoords() { return overlayCoords; }
    public void setOverlayCoords(boolean v) { overlayCoords = v; }
    public boolean isOverlayBlockCount() { return overlayBlockCount; }
    public void setOverlayBlockCount(boolean v) { overlayBlockCount = v; }
    public int getScreenshotFov() { return screenshotFov; }
    public void setScreenshotFov(int v) { screenshotFov = v; }
    public PomodoroConfig getPomodoro() { return pomodoro; }

    public static class PomodoroConfig {
        private boolean enabled = false;
        private int durationMinutes = 25;
        private boolean playSound = true;
        private boolean autoDisable = false;

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean v) { enabled = v; }
        public int getDurationMinutes() { return durationMinutes; }
        public void setDurationMinutes(int v) { durationMinutes = v; }
        public boolean shouldPlaySound() { return playSound; }
        public void setPlaySound(boolean v) { playSound = v; }
        public boolean isAutoDisable() { return autoDisable; }
        public void setAutoDisable(boolean v) { autoDisable = v; }

        // 20 ticks a second; long so that large minute counts don't overflow.
        public long getDurationTicks() { return (long) durationMinutes * 60L * 20L; }
    }
}
