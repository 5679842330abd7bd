/*
 * Stops name tags from being submitted for any entity renderer when focus mode is active and the
 * config hides nametags. In every other case the method returns without cancelling, so the normal
 * name tag drawing runs unchanged.
 */
package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderer.class)
public class EntityRendererMixin {

	@Inject(at = @At("HEAD"), method = "submitNameTag", cancellable = true)
	private void onSubmitNameTag(EntityRenderState state, PoseStack matrices, SubmitNodeCollector collector, CameraRenderState cameraState, CallbackInfo ci) {
		// Inactive focus mode skips the config read, so nametag visibility only matters while the
		// mode is on.
		if (!FocusModeState.isActive()) return;
		if (!FocusModeConfig.get().areNametagsVisible()) {
			ci.cancel();
		}
	}
}
