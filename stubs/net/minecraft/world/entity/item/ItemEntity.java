// Stand-in for the game's a dropped item.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

public class ItemEntity extends Entity {
	public ItemEntity(String name) {
		super(name);
	}
}
