// Stand-in for the game's entity render dispatcher: whether an entity is drawn this frame.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class EntityRenderDispatcher {
	// Vanilla draws every entity here: the frustum holds the whole level.
	public boolean shouldRender(Entity entity, Frustum frustum, double camX, double camY, double camZ) {
		CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("shouldRender", true, true);
		Main.inject(EntityRenderDispatcher.class, "shouldRender", cir, () -> {}, entity, frustum, camX, camY, camZ);
		return cir.getReturnValue();
	}
}
