package app.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A scrollbar of [thickness] and [color] drawn over a lazy list along [orientation]; it fades in
 * while the list scrolls (the ordinary-Kotlin form of the compiled [ScrollbarModifierLambda]).
 */
fun Modifier.scrollbar(
    state: LazyListState,
    orientation: Orientation,
    color: Color,
    thickness: Dp,
    reversed: Boolean = false,
): Modifier = composed {
    // One buffer slot with DROP_OLDEST: emitting never suspends and a burst leaves one signal.
    val flow = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val connection = remember(orientation, flow) { OrientationNestedScrollConnection(orientation, flow) }
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(flow, alpha) { ScrollbarFadeEffectCoroutine(flow, alpha)(this) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // A horizontal list runs the other way in right-to-left layout; a vertical bar sits at the end edge.
    val isReversed = if (orientation == Orientation.Horizontal && isRtl) !reversed else reversed
    val atEnd = orientation == Orientation.Horizontal || !isRtl
    nestedScroll(connection).drawWithContent(
        ScrollbarContentDrawLambda(ScrollbarDrawLambda(state, orientation, color, thickness), isReversed, atEnd, alpha),
    )
}
