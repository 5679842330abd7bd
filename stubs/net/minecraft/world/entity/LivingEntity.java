// Stand-in for the game's a living entity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
	public LivingEntity(String name) {
		super(name);
	}
}
