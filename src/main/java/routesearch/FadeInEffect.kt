/*
 * Runs a Float Animatable from its current value to 1 with a 500 ms tween.
 */
package routesearch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the header entrance value to 1 over 500 ms.
 */
class FadeInEffect(
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The call suspends until the animation ends, or until the calling coroutine is cancelled.
        animatable.animateTo(1f, animationSpec = tween(500))
    }
}
