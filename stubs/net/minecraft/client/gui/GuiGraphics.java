// Stand-in for the game's 2D drawing: each string goes to the render target as "TEXT @X,Y [FORMATTING]".
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public int guiWidth() {
		return Minecraft.getInstance().guiWidth;
	}

	public void drawString(Font font, Component text, int x, int y, int color) {
		drawString(font, text, x, y, color, true);
	}

	public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		Minecraft.getInstance().getMainRenderTarget().draw(text.getString() + " @" + x + "," + y + text.getStyle());
	}
}
