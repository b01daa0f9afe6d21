/*
 * Runs a three-step pulse on a float Animatable: it dips to 0.9, overshoots to 1.2, then settles
 * at 1.0.
 */
package ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun PulseAnimationCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>
) {
    // A set flag suppresses this pulse once and is reset
    if (visibleState.value) {
        visibleState.value = false
    } else {
        // Each animateTo suspends until it finishes, so the steps run in strict sequence.
        // Uninterrupted, that is 150 + 400 + 200 = 750 ms.
        animatable.animateTo(0.9f, tween(150, easing = FastOutSlowInEasing))
        animatable.animateTo(1.2f, tween(400, easing = FastOutSlowInEasing))
        animatable.animateTo(1.0f, tween(200, easing = FastOutSlowInEasing))
    }
}
