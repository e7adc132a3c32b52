/*
 * Handles the perspective key at the start of class_310's method_1508. Each pending press of
 * field_1824 advances PerspectiveManager one step, then updates field_1773 and field_1769 to match
 * the new perspective.
 */
package com.solraro.betterf5.mixin;

import com.solraro.betterf5.PerspectiveManager;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_5498;
import net.minecraft.class_757;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
	@Shadow
	@Final
	public class_315 field_1690;

	@Shadow
	@Final
	public class_757 field_1773;

	@Shadow
	@Final
	public class_761 field_1769;

	@Shadow
	public abstract class_1297 method_1560();

	@Inject(method = "method_1508", at = @At("HEAD"))
	private void betterf5$handlePerspectiveKey(CallbackInfo ci) {
		// The loop drains every queued press, so two presses before one call cycle twice.
		while (this.field_1690.field_1824.method_1436()) {
			class_5498 previousPerspective = this.field_1690.method_31044();
			PerspectiveManager.cycle(this.field_1690);
			class_5498 currentPerspective = this.field_1690.method_31044();

			// field_1773 is updated only when method_31034 changes. It gets the method_1560 entity
			// when the flag becomes true and null when it becomes false.
			if (previousPerspective.method_31034() != currentPerspective.method_31034()) {
				this.field_1773.method_3167(currentPerspective.method_31034() ? this.method_1560() : null);
			}
			this.field_1769.method_3292();
		}
	}
}
