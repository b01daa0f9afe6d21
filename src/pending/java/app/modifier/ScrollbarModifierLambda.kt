/*
 * Builds the scrollbar modifier. The nested-scroll connection and the draw block share a
 * remembered signal flow and alpha animation, and a launched effect collects the flow to drive the
 * fade. The reversal and edge flags are adjusted for RTL layouts before drawing.
 */
package app.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ScrollbarModifierLambda(
    private val orientation: Orientation,
    private val reversed: Boolean,
    private val scrollbarDraw: ScrollbarDrawLambda
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {

        val flow = remember {
            // One buffered slot with DROP_OLDEST means an emit never suspends, and a burst of
            // signals leaves only the latest one pending.
            MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
        val nestedScrollConnection = remember(orientation, flow) {
            OrientationNestedScrollConnection(orientation, flow)
        }

        // Starts at 0, so the bar stays invisible until the first signal.
        val alpha = remember { Animatable(0f) }
        // Both keys are remembered, so the effect is launched once and keeps collecting until the
        // composable leaves composition.
        LaunchedEffect(flow, alpha, ScrollbarFadeEffectCoroutine(flow, alpha))

        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // In RTL the horizontal reversal flag is inverted; the vertical one is left as given.
        val isReversed = if (orientation == Orientation.Horizontal && isRtl) !reversed else reversed
        // Horizontal is always true. Vertical is true in LTR and false in RTL.
        val atEnd = when (orientation) {
            Orientation.Horizontal -> true
            Orientation.Vertical -> true.xor(isRtl)
        }

        // drawWithContent paints the bar after the content, on top of it.
        return modifier.nestedScroll(nestedScrollConnection)
            .drawWithContent(ScrollbarContentDrawLambda(scrollbarDraw, isReversed, atEnd, alpha))
    }
}
