/*
 * Replaces the camera placement from class_4184's method_19321 with one chosen by
 * PerspectiveManager's current mode. After the original method returns, the handler turns the
 * focused entity's yaw and pitch to suit the mode. It then rebuilds the position from the entity
 * plus an offset from the two shadowed floats. Last, it pulls the camera back by a configured,
 * scale-adjusted distance that method_19318 clips.
 */
package com.solraro.betterf5.mixin;

import com.solraro.betterf5.PerspectiveManager;
import com.solraro.betterf5.PerspectiveMode;
import com.solraro.betterf5.config.BetterF5Config;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin {
	@Shadow
	private float field_18721;

	@Shadow
	private float field_18722;

	@Shadow
	protected abstract void method_19324(float x, float y, float z);

	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	@Shadow
	protected abstract void method_19327(double x, double y, double z);

	@Invoker("method_19318")
	protected abstract float betterf5$clipToSpace(float distance);

	@Inject(method = "method_19321", at = @At("RETURN"))
	private void betterf5$applyCustomPerspective(
		class_1937 area,
		class_1297 focusedEntity,
		boolean thirdPerson,
		boolean inverseView,
		float tickProgress,
		CallbackInfo ci
	) {
		PerspectiveMode perspectiveMode = PerspectiveManager.getCurrentPerspective();
		// Leaves the original placement unchanged when the flag is off or the mode is
		// FIRST_PERSON.
		if (!thirdPerson || perspectiveMode == PerspectiveMode.FIRST_PERSON) {
			return;
		}

		float yaw = focusedEntity.method_5705(tickProgress);
		float pitch = focusedEntity.method_5695(tickProgress);
		// In front view, yaw 30 and pitch 20 become 210 and -20. Side views turn yaw by 90 degrees
		// and keep pitch.
		if (perspectiveMode == PerspectiveMode.THIRD_PERSON_FRONT) {
			yaw += 180.0F;
			pitch = -pitch;
		} else if (perspectiveMode == PerspectiveMode.SIDE_LEFT) {
			yaw += 90.0F;
		} else if (perspectiveMode == PerspectiveMode.SIDE_RIGHT) {
			yaw -= 90.0F;
		}

		double x = class_3532.method_16436(tickProgress, focusedEntity.field_6014, focusedEntity.method_23317());
		double y = class_3532.method_16436(tickProgress, focusedEntity.field_6036, focusedEntity.method_23318())
			+ class_3532.method_16439(tickProgress, this.field_18722, this.field_18721);
		double z = class_3532.method_16436(tickProgress, focusedEntity.field_5969, focusedEntity.method_23321());

		// Rotation is set before the position and the pull-back, so the pull-back follows the new
		// view axis.
		this.method_19325(yaw, pitch);
		this.method_19327(x, y, z);
		// A configured distance of 4 with scale 2 asks for 8, which clipping may shorten.
		float desiredDistance = (float) (BetterF5Config.getInstance().getDistance(perspectiveMode) * getEntityScale(focusedEntity));
		// Pull the camera back along its view axis, clipped against blocks
		this.method_19324(-this.betterf5$clipToSpace(desiredDistance), 0.0F, 0.0F);
	}

	/**
	 * Returns the larger of the entity's and its vehicle's method_55693 values. An entity that is
	 * not a class_1309 counts as 1, and a vehicle that is not one is ignored.
	 */
	private static float getEntityScale(class_1297 focusedEntity) {
		float scale = 1.0F;
		if (focusedEntity instanceof class_1309 livingEntity) {
			scale = livingEntity.method_55693();
		}

		class_1297 vehicle = focusedEntity.method_5854();
		if (vehicle instanceof class_1309 livingVehicle) {
			scale = Math.max(scale, livingVehicle.method_55693());
		}
		return scale;
	}
}
