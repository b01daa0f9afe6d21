/*
 * Jumps the animatable straight to 0 without animating, which cancels any animation it is running.
 */
package ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ResetOffsetAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        animatable.snapTo(targetValue = 0f)
    }
}
