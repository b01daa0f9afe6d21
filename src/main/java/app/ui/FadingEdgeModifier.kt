package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import app.modifier.FadingEdgeDrawer
import app.modifier.FadingEdgeInspector

/**
 * Fades the scrolled content out over [edgeSize] at each edge that has more to scroll to. The
 * ordinary form of the compiled `app.modifier.FadingEdge` body: the viewport's extent along the
 * axis is tracked on layout, and the content is drawn in its own layer so [FadingEdgeDrawer]'s
 * DstIn masks only this content.
 */
fun Modifier.fadingEdge(
    scrollState: ScrollState,
    edgeSize: Dp,
    orientation: Orientation = Orientation.Vertical,
): Modifier = composed(debugInspectorInfo(FadingEdgeInspector(edgeSize.value, scrollState, orientation))) {
    val isVertical = orientation == Orientation.Vertical
    val contentOffset = remember { mutableFloatStateOf(0.0f) }
    val drawer = remember(scrollState, edgeSize, isVertical) {
        FadingEdgeDrawer(scrollState, edgeSize.value, isVertical, contentOffset)
    }
    onGloballyPositioned { coordinates ->
        // The scroll container around this content is the viewport whose end the trailing fade
        // marks.
        val viewport = (coordinates.parentCoordinates ?: coordinates).size
        contentOffset.floatValue = (if (isVertical) viewport.height else viewport.width).toFloat()
    }
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent(drawer)
}
