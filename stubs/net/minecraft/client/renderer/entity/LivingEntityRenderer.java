// Stand-in for the game's living entity renderer: the tint its model is drawn with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class LivingEntityRenderer extends EntityRenderer {
	// Vanilla: opaque white, the model's own colours.
	public int getModelTint(LivingEntityRenderState state) {
		CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("getModelTint", true, 0xFFFFFFFF);
		Main.inject(LivingEntityRenderer.class, "getModelTint", cir, () -> {}, state);
		return cir.getReturnValue();
	}
}
