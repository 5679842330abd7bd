// Stand-in for the game's screenshot: it writes what the render target holds to screenshots/ as text.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class Screenshot {
	public static void grab(File gameDirectory, RenderTarget target, Consumer<Component> callback) {
		File dir = new File(gameDirectory, "screenshots");
		String stamp = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
		File file = new File(dir, stamp + ".txt");
		for (int i = 1; file.exists(); i++) file = new File(dir, stamp + "_" + i + ".txt");
		try {
			Files.createDirectories(dir.toPath());
			// Writes the drawn text lines, where the game saves the frame's pixels as a PNG image.
			Files.write(file.toPath(), target.lines());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Main.log("Saved screenshot as " + file.getName());
		callback.accept(Component.literal("Saved screenshot as " + file.getName()));
	}
}
