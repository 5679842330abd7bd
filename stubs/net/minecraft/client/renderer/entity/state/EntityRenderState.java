// Stand-in for what the game extracts from an entity to draw it: here its name tag.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public String nameTag;
}
