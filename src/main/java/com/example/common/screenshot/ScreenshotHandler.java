/*
 * Runs a screenshot as a small state machine kept in static fields. run saves the camera type and
 * FOV, switches to first person, applies the configured FOV and tries to turn off an active Iris
 * shader pack. The HUD render then calls tick once per frame; tick waits three frames before
 * grabbing the main render target. restore puts the camera and FOV back and calls Iris again. It
 * runs from the grab callback, or directly when the player has gone. Iris is reached only by
 * reflection, and any failure there is swallowed.
 */
package com.example.common.screenshot;

import com.example.common.focus.FocusModeConfig;

import java.lang.reflect.Method;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;

public class ScreenshotHandler {
	/**
	 * Guards against a second run and tells the render mixins to hide entities and the HUD.
	 */
	private static boolean running = false;
	private static int delayFrames = 0;
	private static boolean cameraWasFirstPerson = false;
	private static CameraType originalCamera = CameraType.FIRST_PERSON;
	private static int originalFov = 70;

	public static boolean isRunning() {
		return running;
	}

	public static void run() {
		Minecraft client = Minecraft.getInstance();
		if (running || client.player == null || client.level == null) return;

		running = true;
		// The next three calls to tick only count down; the fourth one grabs the image.
		delayFrames = 3;

		// Save camera type
		cameraWasFirstPerson = client.options.getCameraType().isFirstPerson();
		originalCamera = client.options.getCameraType();

		// Save FOV
		originalFov = client.options.fov().get();

		FocusModeConfig cfg = FocusModeConfig.get();

		// The camera is switched only when it was not first person, and restore mirrors this by
		// resetting it under the same condition.
		if (!cameraWasFirstPerson) {
			client.options.setCameraType(CameraType.FIRST_PERSON);
		}

		// Set manual FOV
		client.options.fov().set(cfg.getScreenshotFov());

		// Disable Iris shader for clean screenshot
		disableShader();
	}

	public static void tick(Minecraft client) {
		if (!running) return;

		if (delayFrames > 0) {
			delayFrames--;
			return;
		}

		// Taking screenshot
		if (client.player == null) {
			restore(client);
			running = false;
			return;
		}

		// restore runs inside the grab callback, while running is cleared right after this call
		// returns.
		Screenshot.grab(client.gameDirectory, client.getMainRenderTarget(),
			component -> restore(client));

		running = false;
	}

	private static void restore(Minecraft client) {
		// Restore camera type
		if (!cameraWasFirstPerson) {
			client.options.setCameraType(originalCamera);
		}
		client.options.fov().set(originalFov);

		// Restore Iris shader
		enableShader();
	}

	private static void disableShader() {
		try {
			// Reflection lets the screenshot work whether or not Iris is installed.
			Class<?> irisApi = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
			Method getInstance = irisApi.getMethod("getInstance");
			Object instance = getInstance.invoke(null);
			Method isShaderActive = irisApi.getMethod("isShaderActive");
			Object active = isShaderActive.invoke(instance);
			if (Boolean.TRUE.equals(active)) {
				// Switch to an empty shader pack
				Method setShader = irisApi.getMethod("setShaderpack", String.class);
				setShader.invoke(instance, "");
			}
		} catch (Exception e) { /* Iris not present or call failed */ }
	}

	private static void enableShader() {
		try {
			Class<?> irisApi = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
			Method getInstance = irisApi.getMethod("getInstance");
			Object instance = getInstance.invoke(null);
			Method setShader = irisApi.getMethod("setShaderpack", String.class);
			setShader.invoke(instance, "");
		} catch (Exception e) {}
	}
}
