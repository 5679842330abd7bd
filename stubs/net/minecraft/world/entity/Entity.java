// Stand-in for the game's entity: a name tag and a position.
package net.minecraft.world.entity;

public class Entity {
	public final String name;
	private double x, y, z;

	public Entity(String name) {
		this.name = name;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean isSpectator() {
		return false;
	}
}
