/*
 * Wires focus mode into the NeoForge client. Three key mappings are created and registered when
 * key mappings are collected. Client setup adds game-bus listeners for the per-tick handler and
 * for the client-side /focus command. Each tick drains queued key presses to toggle focus mode,
 * open the options screen or start a screenshot, then advances FocusModeState. The tick handler
 * dereferences the key fields, so it depends on key registration having run first.
 */
package com.example.neoforge;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.gui.FocusModeOptionsScreen;
import com.example.common.screenshot.ScreenshotHandler;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

@EventBusSubscriber(modid = "focus_mode", value = Dist.CLIENT)
public class FocusModeClientNeoForge {

	private static KeyMapping focusKey;
	private static KeyMapping settingsKey;
	private static KeyMapping screenshotKey;

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// The returned config is discarded; only the call's side effects matter here.
		FocusModeConfig.get();

		// These two handlers carry no @SubscribeEvent, so they are added by method reference to
		// NeoForge.EVENT_BUS here.
		NeoForge.EVENT_BUS.addListener(FocusModeClientNeoForge::onClientTick);
		NeoForge.EVENT_BUS.addListener(FocusModeClientNeoForge::onRegisterCommands);
	}

	@SubscribeEvent
	public static void onKeyMappings(RegisterKeyMappingsEvent event) {
		focusKey = new KeyMapping(
			"key.focus-mode.toggle",
			88,
			KeyMapping.Category.MISC
		);

		settingsKey = new KeyMapping(
			"key.focus-mode.settings",
			89,
			KeyMapping.Category.MISC
		);

		screenshotKey = new KeyMapping(
			"key.focus-mode.screenshot",
			301,
			KeyMapping.Category.MISC
		);

		event.register(focusKey);
		event.register(settingsKey);
		event.register(screenshotKey);
	}

	private static void onClientTick(ClientTickEvent.Post event) {
		Minecraft client = Minecraft.getInstance();

		// Each while loop drains every press queued since the last tick, so quick repeated presses
		// are all handled.
		while (focusKey.consumeClick()) {
			FocusModeState.toggle();
		}

		while (settingsKey.consumeClick()) {
			// Presses made while any screen is open are consumed without opening the options
			// screen.
			if (client.screen == null) {
				client.setScreen(new FocusModeOptionsScreen(null));
			}
		}

		while (screenshotKey.consumeClick()) {
			ScreenshotHandler.run();
		}

		// Runs after key handling, so a toggle made this tick is already visible to the state
		// update.
		FocusModeState.tick();
	}

	private static void onRegisterCommands(RegisterClientCommandsEvent event) {
		var dispatcher = event.getDispatcher();

		// Registers /focus with an optional minutes argument limited to 1–480; Brigadier rejects
		// values outside that range before executes runs. For example, /focus 25 starts a
		// 25-minute timer, and a bare /focus toggles the mode.
		dispatcher.register(Commands.literal("focus")
			.then(Commands.argument("minutes",
					IntegerArgumentType.integer(1, 480))
				.executes(ctx -> {
					int min = IntegerArgumentType.getInteger(ctx, "minutes");
					FocusModeState.activateWithTimer(min);
					ctx.getSource().sendSuccess(() -> Component.literal("⏱ Focus mode: " + min + " min")
							.withStyle(ChatFormatting.GREEN),
						false);
					return 1;
				}))
			.executes(ctx -> {
				// The state is read before toggling so the message reports the new state: a
				// previously active mode means it is now OFF.
				boolean wasActive = FocusModeState.isActive();
				FocusModeState.toggle();
				if (wasActive) {
					ctx.getSource().sendSuccess(() -> Component.literal("■ Focus mode OFF")
							.withStyle(ChatFormatting.RED),
						false);
				} else {
					ctx.getSource().sendSuccess(() -> Component.literal("■ Focus mode ON")
							.withStyle(ChatFormatting.GREEN),
						false);
				}
				return 1;
			})
		);
	}
}
