// Stand-in for the source of a client command: its feedback goes to the player's chat.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
	public void sendSuccess(Supplier<Component> message, boolean broadcast) {
		Minecraft.getInstance().player.displayClientMessage(message.get(), false);
	}
}
