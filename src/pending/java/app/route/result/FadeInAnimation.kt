/*
 * Suspends while alpha is tweened to 1f over 500 milliseconds, with a ResultHandler built from
 * action as the block run on each animation frame.
 */
package app.route.result

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import app.permission.ResultHandler

/** Animates [alpha] to fully visible. */
@Suppress("unused")
private suspend fun fadeInAnimation(alpha: Animatable<Float, *>, action: () -> Unit) {
    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 500,
        ),
        block = ResultHandler(action, 14),
    )
}
