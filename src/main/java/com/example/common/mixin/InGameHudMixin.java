/*
 * Hooks the in-game HUD render to drive the screenshot sequence and to draw the focus-mode
 * overlay. At the head of each render, a running screenshot advances ScreenshotHandler by one
 * frame. If the capture is still pending, only a centred label is drawn and the rest of the HUD is
 * cancelled. At the tail, with focus mode and the overlay enabled, timer, coordinate, dimension
 * and block-count lines are stacked at the top-left.
 */
package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.screenshot.ScreenshotHandler;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class InGameHudMixin {

	@Inject(at = @At("HEAD"), method = "render", cancellable = true)
	private void onRenderPre(GuiGraphics context, DeltaTracker delta, CallbackInfo ci) {
		if (!ScreenshotHandler.isRunning()) return;
		ScreenshotHandler.tick(Minecraft.getInstance());
		// tick may clear the running flag on this frame after grabbing the image; in that case the
		// normal HUD draws again immediately.
		if (!ScreenshotHandler.isRunning()) return;

		int w = context.guiWidth();
		String label = "📷 SCREENSHOT";
		context.drawString(Minecraft.getInstance().font, Component.literal(label)
			.withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD),
			w / 2 - Minecraft.getInstance().font.width(label) / 2, 8, 0xFFFFFFFF);

		ci.cancel();
	}

	@Inject(at = @At("TAIL"), method = "render")
	private void onRenderPost(GuiGraphics context, DeltaTracker delta, CallbackInfo ci) {
		if (!FocusModeState.isActive()) return;

		FocusModeConfig cfg = FocusModeConfig.get();
		Minecraft client = Minecraft.getInstance();
		Font font = client.font;

		if (!cfg.isOverlayEnabled()) return;

		int x = 6;
		int y = 6;
		// y advances by this step only after a line is actually drawn, so disabled or empty
		// entries leave no gap.
		int lineH = 11;
		int color = 0xCCFFFFFF;

		if (cfg.isOverlayTimer()) {
			long rem = FocusModeState.getRemainingTicks();
			if (rem > 0) {
				// Ticks are divided by 20 to get whole seconds, e.g. 7500 ticks give 375 s, shown
				// as 06:15.
				int sec = (int) (rem / 20);
				int min = sec / 60;
				sec = sec % 60;
				// A countdown under five minutes turns red; 299 seconds gives min 4, so red.
				ChatFormatting tc = min < 5 ? ChatFormatting.RED : ChatFormatting.WHITE;
				context.drawString(font, Component.literal(String.format("⏱ %02d:%02d", min, sec)).withStyle(tc), x, y, color);
				y += lineH;
			} else {
				// Without a running countdown, the elapsed active time is shown instead, and
				// nothing is drawn at zero.
				long ticks = FocusModeState.getActiveTicks();
				if (ticks > 0) {
					int sec = (int) (ticks / 20);
					int min = sec / 60;
					sec = sec % 60;
					context.drawString(font, Component.literal(String.format("⏱ %02d:%02d", min, sec)).withStyle(ChatFormatting.WHITE), x, y, color);
					y += lineH;
				}
			}
		}

		if (cfg.isOverlayCoords() && client.player != null) {
			double px = client.player.getX();
			double py = client.player.getY();
			double pz = client.player.getZ();
			context.drawString(font, Component.literal(String.format("⌂ %.0f %.0f %.0f", px, py, pz)).withStyle(ChatFormatting.WHITE), x, y, color);
			y += lineH;

			// The level is dereferenced without its own null check; only the player has been
			// checked here.
			String dim = client.level.dimension().toString();
			context.drawString(font, Component.literal("🌍 " + dim).withStyle(ChatFormatting.GRAY), x, y, color);
			y += lineH;
		}

		if (cfg.isOverlayBlockCount() && client.player != null) {
			int blocks = 0;
			Inventory inv = client.player.getInventory();
			// Sums the stack counts of every slot holding a block item, so two stacks of 64 and 10
			// show 74 blocks.
			for (int i = 0; i < inv.getContainerSize(); i++) {
				ItemStack stack = inv.getItem(i);
				if (!stack.isEmpty() && stack.getItem() instanceof BlockItem) {
					blocks += stack.getCount();
				}
			}
			context.drawString(font, Component.literal("▦ " + blocks + " blocks").withStyle(ChatFormatting.WHITE), x, y, color);
		}
	}
}
