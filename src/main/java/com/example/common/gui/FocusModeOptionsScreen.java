/*
 * Builds a scrollable settings screen whose buttons read and write FocusModeConfig values directly
 * and save the config after each click. rebuildWidgets removes every widget and lays them out
 * again from top to bottom. Each helper adds one widget at the running y position and returns the
 * y for the next one, and the scroll offset shifts where the layout starts. Scrolling adjusts the
 * offset and rebuilds the layout, while closing or Done returns to the screen that opened this
 * one.
 */
package com.example.common.gui;

import com.example.common.focus.FocusModeConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Main options screen with entity toggles, overlay settings, timer, and screenshot options.
 * Styled with sections, color-coded labels, and visual feedback.
 */
public class FocusModeOptionsScreen extends Screen {

    /**
     * Minutes offered by the duration button in ascending order, which the next-preset search
     * relies on.
     */
    private static final int[] DURATION_PRESETS = {5, 10, 15, 20, 25, 30, 45, 60};

    private final Screen parent;
    /**
     * Pixels the content is shifted up; kept between 0 and the limit computed in mouseScrolled.
     */
    private int scrollOffset = 0;

    /**
     * Bottom of the content in unscrolled coordinates, recorded by rebuildWidgets and used to cap
     * scrolling.
     */
    private int contentHeight = 0;

    public FocusModeOptionsScreen(Screen parent) {
        super(Component.literal("\u25a0 Focus Mode"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // All widgets are created in rebuildWidgets so that scrolling can recreate them at new
        // positions.
        rebuildWidgets();
    }

    protected void rebuildWidgets() {
        clearWidgets();
        // Scroll support
        scrollOffset = Math.max(scrollOffset, 0);
        int c = this.width / 2;
        // Layout starts 35 pixels down, below the title drawn in render, and moves up by the
        // scroll offset.
        int y = -scrollOffset + 35;

        // ── Section: Entity Visibility ──
        y = addSection(c, y, "ENTITY VISIBILITY", 0x88CCFF);

        // Each getter and setter is bound to the config instance that get() returns at build time.
        y = addToggle(c, y, "Animals", FocusModeConfig.get()::areAnimalsVisible, FocusModeConfig.get()::setAnimalsVisible);
        y = addToggle(c, y, "Monsters", FocusModeConfig.get()::areMonstersVisible, FocusModeConfig.get()::setMonstersVisible);
        y = addToggle(c, y, "Other Players", FocusModeConfig.get()::areOtherPlayersVisible, FocusModeConfig.get()::setOtherPlayersVisible);
        y = addToggle(c, y, "Item Drops", FocusModeConfig.get()::areItemsVisible, FocusModeConfig.get()::setItemsVisible);
        y = addToggle(c, y, "Nametags", FocusModeConfig.get()::areNametagsVisible, FocusModeConfig.get()::setNametagsVisible);

        // ── Section: Timer ──
        y = addSection(c, y, "TIMER", 0x88CCFF);

        y = addToggle(c, y, "Timer Enabled", FocusModeConfig.get().getPomodoro()::isEnabled, FocusModeConfig.get().getPomodoro()::setEnabled);
        y = addDurationCycle(c, y);
        y = addToggle(c, y, "Play Sound", FocusModeConfig.get().getPomodoro()::shouldPlaySound, FocusModeConfig.get().getPomodoro()::setPlaySound);
        y = addToggle(c, y, "Auto-Disable", FocusModeConfig.get().getPomodoro()::isAutoDisable, FocusModeConfig.get().getPomodoro()::setAutoDisable);

        // ── Section: Display ──
        y = addSection(c, y, "DISPLAY", 0x88CCFF);

        y = addToggle(c, y, "Silent Mode", FocusModeConfig.get()::isSilentMode, FocusModeConfig.get()::setSilentMode);

        // ── Section: Build Overlay ──
        y = addSection(c, y, "BUILD OVERLAY", 0x88CCFF);

        y = addToggle(c, y, "Overlay Enabled", FocusModeConfig.get()::isOverlayEnabled, FocusModeConfig.get()::setOverlayEnabled);
        y = addToggle(c, y, "  Show Timer", FocusModeConfig.get()::isOverlayTimer, FocusModeConfig.get()::setOverlayTimer);
        y = addToggle(c, y, "  Show Coords", FocusModeConfig.get()::isOverlayCoords, FocusModeConfig.get()::setOverlayCoords);
        y = addToggle(c, y, "  Show Blocks", FocusModeConfig.get()::isOverlayBlockCount, FocusModeConfig.get()::setOverlayBlockCount);

        // ── Section: Screenshot ──
        y = addSection(c, y, "SCREENSHOT", 0x88CCFF);

        y = addFovCycle(c, y);
        // Extra gap before the action buttons.
        y += 14;

        // ── Action buttons ──
        this.addRenderableWidget(Button.builder(
            Component.literal("Done"),
            btn -> this.onClose()
        ).bounds(c - 60, y, 120, 20).build());
        y += 30;

        this.addRenderableWidget(Button.builder(
            Component.literal("Reset All"),
            btn -> {
                // Opening a fresh screen rebuilds every label from the reset values and starts
                // again at scroll 0.
                FocusModeConfig.reset();
                Minecraft.getInstance().setScreen(new FocusModeOptionsScreen(parent));
            }
        ).bounds(c - 60, y, 120, 20).build());

        // Total height independent of the current scroll position
        contentHeight = y + 20 + scrollOffset;
    }

    // ── Section divider ──
    private int addSection(int cx, int y, String title, int color) {
        this.addRenderableWidget(new StringWidget(cx - 100, y, 200, 14,
            Component.literal("\u25b6 " + title)
                .withStyle(s -> s.withColor(color).withBold(true)),
            this.font));
        // A section header takes 18 pixels: a 14-pixel label plus a 4-pixel gap.
        return y + 18;
    }

    // ── Toggle button ──
    private int addToggle(int cx, int y, String label,
                          Supplier<Boolean> getter, Consumer<Boolean> setter) {
        this.addRenderableWidget(Button.builder(
            Component.literal(label + ": " + (getter.get() ? "\u2714 ON" : "\u2718 OFF")),
            btn -> {
                // The label is rebuilt from the getter after the setter runs, so it shows the
                // stored value.
                setter.accept(!getter.get());
                btn.setMessage(Component.literal(label + ": " + (getter.get() ? "\u2714 ON" : "\u2718 OFF")));
                FocusModeConfig.get().save();
            }
        ).bounds(cx - 100, y, 200, 20).build());
        // A 20-pixel button plus a 2-pixel gap.
        return y + 22;
    }

    // ── Duration cycle button ──
    private int addDurationCycle(int cx, int y) {
        FocusModeConfig.PomodoroConfig pom = FocusModeConfig.get().getPomodoro();
        this.addRenderableWidget(Button.builder(
            Component.literal("\u23f1 " + pom.getDurationMinutes() + " min"),
            btn -> {
                int cur = pom.getDurationMinutes();
                // Defaults to the first preset, so values at or above the last preset wrap around.
                int next = DURATION_PRESETS[0];
                // Takes the first preset above the current value: 25 becomes 30, a stored 27 also
                // becomes 30, and 60 wraps to 5.
                for (int p : DURATION_PRESETS) {
                    if (p > cur) { next = p; break; }
                }
                pom.setDurationMinutes(next);
                btn.setMessage(Component.literal("\u23f1 " + pom.getDurationMinutes() + " min"));
                FocusModeConfig.get().save();
            }
        ).bounds(cx - 100, y, 200, 20).build());
        return y + 22;
    }

    // ── FOV cycle button ──
    private int addFovCycle(int cx, int y) {
        this.addRenderableWidget(Button.builder(
            Component.literal("\ud83d\udcf7 FOV: " + FocusModeConfig.get().getScreenshotFov()),
            btn -> {
                int cur = FocusModeConfig.get().getScreenshotFov();
                int[] presets = {50, 60, 70, 80, 90, 100};
                int next = presets[0];
                // Same search as the duration button: 70 becomes 80, and 100 or more wraps to 50.
                for (int p : presets) {
                    if (p > cur) { next = p; break; }
                }
                FocusModeConfig.get().setScreenshotFov(next);
                btn.setMessage(Component.literal("\ud83d\udcf7 FOV: " + FocusModeConfig.get().getScreenshotFov()));
                FocusModeConfig.get().save();
            }
        ).bounds(cx - 100, y, 200, 20).build());
        return y + 22;
    }

    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // Widgets are drawn first, and the title and scroll hint are drawn over them.
        super.render(context, mouseX, mouseY, delta);
        // Title
        context.drawString(this.font, this.title, (this.width - this.font.width(this.title)) / 2, 8, 0x55FF55, false);
        // Scroll hint
        context.drawString(this.font,
            Component.literal("\u2191\u2193 Scroll to see more")
                .withStyle(s -> s.withColor(0x666666)),
            (this.width - this.font.width("\u2191\u2193 Scroll to see more")) / 2, this.height - 22,
            0xFFFFFF, false);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Wheel up gives a positive scrollY and lowers the offset by 20 pixels per notch. The cap
        // leaves 30 pixels below the content: contentHeight 500 on a 400-high screen allows up to
        // 130, and Math.max keeps short content at 0.
        scrollOffset = (int) Math.max(0, Math.min(contentHeight - this.height + 30, scrollOffset - scrollY * 20));
        // Widgets have fixed bounds, so they are recreated at the new offset.
        rebuildWidgets();
        return true;
    }

    @Override
    public void onClose() {
        // Returns to the parent screen instead of closing to the game.
        Minecraft.getInstance().setScreen(parent);
    }
}
