/*
 * Overrides the tint that living-entity models are drawn with. During a screenshot it returns 0
 * for every living entity. In focus mode it changes only avatar render states, putting the
 * configured player opacity into the alpha byte over white RGB.
 */
package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.screenshot.ScreenshotHandler;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {

	@Inject(at = @At("HEAD"), method = "getModelTint", cancellable = true)
	private void onGetModelTint(LivingEntityRenderState state, CallbackInfoReturnable<Integer> cir) {
		if (ScreenshotHandler.isRunning()) {
			cir.setReturnValue(0);
			return;
		}

		if (!FocusModeState.isActive()) return;

		if (!(state instanceof AvatarRenderState)) return;

		double opacity = FocusModeConfig.get().getPlayerOpacity();
		// Opacity of 1.0 or more keeps the default tint, so full opacity adds no override.
		if (opacity >= 1.0) return;

		// Scales opacity to a byte, e.g. 0.5 gives 127 and a tint of 0x7FFFFFFF.
		int alpha = (int) (opacity * 255);
		cir.setReturnValue((alpha << 24) | 0xFFFFFF);
	}
}
