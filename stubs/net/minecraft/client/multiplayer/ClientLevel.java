// Stand-in for the world this client shows: its dimension, game time and entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class ClientLevel {
	public final List<Entity> entities = new ArrayList<>();
	private final ResourceKey dimension;
	private long gameTime;

	public ClientLevel(ResourceKey dimension) {
		this.dimension = dimension;
	}

	public ResourceKey dimension() {
		return dimension;
	}

	public long getGameTime() {
		return gameTime;
	}

	public void tick() {
		gameTime++;
	}
}
