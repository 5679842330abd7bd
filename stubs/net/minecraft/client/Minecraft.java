// Stand-in for the game client: the one instance the start makes, with its world, options and screen.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;
	/**
	 * Fixed GUI size; the game takes it from the window's scaled size, which varies with window
	 * size and GUI scale.
	 */
	public final int guiWidth = 427;
	public final int guiHeight = 240;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui = new Gui();
	private final RenderTarget mainRenderTarget = new RenderTarget();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public RenderTarget getMainRenderTarget() {
		return mainRenderTarget;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(guiWidth, guiHeight);
	}
}
