// Stand-in for the game's registry key, such as a dimension's.
package net.minecraft.resources;

public record ResourceKey(String location) {
	@Override
	public String toString() {
		return location;
	}
}
