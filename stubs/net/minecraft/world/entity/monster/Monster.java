// Stand-in for the game's a monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public class Monster extends LivingEntity {
	public Monster(String name) {
		super(name);
	}
}
