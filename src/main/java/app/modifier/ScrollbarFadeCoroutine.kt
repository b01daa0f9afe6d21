/*
 * Shows the scrollbar at once and holds it fully opaque for the platform's scroll default delay.
 * It then fades the bar to transparent over the platform's scrollbar fade duration.
 */
package app.modifier

import android.view.ViewConfiguration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

class ScrollbarFadeCoroutine(private val alpha: Animatable<Float, AnimationVector1D>) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(value: Unit) {
        alpha.snapTo(1f)
        delay(ViewConfiguration.getScrollDefaultDelay().toLong())
        alpha.animateTo(0f, tween(ViewConfiguration.getScrollBarFadeDuration()))
    }
}
