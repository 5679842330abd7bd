/*
 * Decides for each entity whether the render dispatcher draws it, by forcing a false result at the
 * head of the check. While a screenshot runs, every entity that is neither a player nor a
 * spectator is hidden. Otherwise the remaining checks run only in focus mode, hiding animals,
 * monsters, dropped items or other players according to the config toggles. Leaving the return
 * value unset lets the normal frustum test decide.
 */
package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.screenshot.ScreenshotHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRenderDispatcher.class)
public class EntityRenderDispatcherMixin {

	@Inject(at = @At("HEAD"), method = "shouldRender", cancellable = true)
	private void onShouldRender(Entity entity, Frustum frustum, double camX, double camY, double camZ, CallbackInfoReturnable<Boolean> cir) {
		// Players and spectators skip this branch even during a screenshot and fall through to the
		// focus-mode checks.
		if (ScreenshotHandler.isRunning() && !(entity instanceof Player) && !entity.isSpectator()) {
			cir.setReturnValue(false);
			return;
		}

		if (!FocusModeState.isActive()) return;

		FocusModeConfig cfg = FocusModeConfig.get();

		if (!cfg.areAnimalsVisible() && entity instanceof Animal) {
			cir.setReturnValue(false);
			return;
		}

		if (!cfg.areMonstersVisible() && entity instanceof Monster) {
			cir.setReturnValue(false);
			return;
		}

		if (!cfg.areItemsVisible() && entity instanceof ItemEntity) {
			cir.setReturnValue(false);
			return;
		}

		// The reference comparison with the local player keeps the user's own body visible when
		// other players are hidden.
		if (!cfg.areOtherPlayersVisible() && entity instanceof Player && entity != Minecraft.getInstance().player) {
			cir.setReturnValue(false);
		}
	}
}
