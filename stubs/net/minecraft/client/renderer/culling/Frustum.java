// Stand-in for the game's view frustum: the mod only names it.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
