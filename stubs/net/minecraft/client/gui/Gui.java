// Stand-in for the game's HUD: it draws the hotbar, with the mixins' injections at HEAD and TAIL.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Gui {
	public void render(GuiGraphics graphics, DeltaTracker delta) {
		Minecraft client = Minecraft.getInstance();
		Main.inject(Gui.class, "render", new CallbackInfo("render", true),
			() -> graphics.drawString(client.font, Component.literal("hotbar"), graphics.guiWidth() / 2 - 91, client.guiHeight - 22, -1),
			graphics, delta);
	}
}
