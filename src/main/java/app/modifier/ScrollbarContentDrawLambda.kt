/*
 * Draw block for drawWithContent that paints the wrapped content first and the scrollbar on top,
 * through the supplied four-argument draw function.
 */
package app.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ScrollbarContentDrawLambda (
    private val scrollbarDraw: (Any?, Any?, Any?, Any?) -> Any?,
    private val reversed: Boolean,
    private val atEnd: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>) : (ContentDrawScope) -> Unit{

        override fun invoke(scope: ContentDrawScope) {
            with(scope) {
                drawContent()
                // Arguments go by position, so ScrollbarDrawLambda reads reversed as its layoutRtl
                // and atEnd as its reversed. The getter lets it read alpha at draw time.
                scrollbarDraw(
                    this,
                    reversed,
                    atEnd,
                    AnimatableValueGetter(alpha)
                )
            }
    }
}
