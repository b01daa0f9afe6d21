/*
 * Runs as a launched effect and restarts the show-then-fade cycle on every signal from the flow.
 */
package app.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class ScrollbarFadeEffectCoroutine (private val flow: MutableSharedFlow<Unit>, private val alpha: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effect: CoroutineScope) {
        // collectLatest cancels a running fade when a new signal arrives, so the bar stays visible
        // while signals keep coming.
        flow.collectLatest(ScrollbarFadeCoroutine(alpha))
    }
}
