// Stand-in for the game's player: its inventory, messages and sounds.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

/**
 * playSound prints the sound's id and ignores volume and pitch.
 */
public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory();

	public Player(String name) {
		super(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		System.out.println("[sound] " + sound.location());
	}
}
