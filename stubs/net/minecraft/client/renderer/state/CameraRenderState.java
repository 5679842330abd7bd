// Stand-in for the game's camera render state: the mod only names it.
package net.minecraft.client.renderer.state;

public class CameraRenderState {
}
