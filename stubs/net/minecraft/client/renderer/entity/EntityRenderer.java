// Stand-in for the game's entity renderer: it draws the name tag.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the tag straight to the render target and ignores the collector, which only injected
 * handlers receive.
 */
public class EntityRenderer {
	public void submitNameTag(EntityRenderState state, PoseStack matrices, SubmitNodeCollector collector, CameraRenderState cameraState) {
		Main.inject(EntityRenderer.class, "submitNameTag", new CallbackInfo("submitNameTag", true),
			() -> Minecraft.getInstance().getMainRenderTarget().draw("name tag " + state.nameTag),
			state, matrices, collector, cameraState);
	}
}
