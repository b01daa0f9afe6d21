/*
 * Composes a fading-edge modifier around a float state for the content's far edge, remembered
 * once. A positioning callback built from the orientation and that state is attached with
 * onGloballyPositioned. A FadingEdgeDrawer holding the same state draws the fades, reading its
 * floatValue for the trailing edge. Each remembered value sits in its own replaceable group inside
 * the outer one, and the outer group and trace section are closed before returning.
 */
package app.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import positioning.ContentSizeCallback

class FadingEdge(
    private val edgeSize: Float,
    private val scrollState: ScrollState,
    private val orientation: Orientation,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(base: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1939675976)
        if (isTraceInProgress()) {
            traceEventStart(
                -1939675976,
                changed,
                -1,
                "com.example.app.ui.compose.modifier.fadingEdge.<anonymous> (FadingEdge.kt:40)"
            )
        }
        val isVertical = orientation == Orientation.Vertical
        composer.startReplaceableGroup(-1335455372)
        var rememberedState = composer.rememberedValue()
        val companion = Composer.Companion
        // Remembered without a key, so the state is created on first composition only and is kept
        // even when orientation or scroll state change.
        if (rememberedState == companion.Empty) {
            rememberedState = mutableFloatStateOf(0.0f)
            composer.updateRememberedValue(rememberedState)
        }
        val contentOffset = rememberedState as MutableFloatState
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1335455279)
        val orientationChanged = composer.changed(isVertical)
        var rememberedCallback = composer.rememberedValue()
        // Rebuilt when orientation flips, and handed the same contentOffset, so callback and
        // drawer keep sharing one state.
        if (orientationChanged || rememberedCallback == companion.Empty) {
            rememberedCallback = ContentSizeCallback(isVertical, contentOffset, 2)
            composer.updateRememberedValue(rememberedCallback)
        }
        val onPositioned = rememberedCallback as (LayoutCoordinates) -> Unit
        composer.endReplaceableGroup()
        // The draw lambda is chained after FadingEdgeModifiers.withLayer, which wraps the
        // positioned base.
        val positionedModifier = FadingEdgeModifiers.withLayer(base.onGloballyPositioned(onPositioned))
        composer.startReplaceableGroup(-1335455108)
        // The non-short-circuit or keeps all three changed calls running, so each records its
        // slot; any change creates a new drawer.
        val drawerChanged = composer.changed(scrollState) or
            composer.changed(edgeSize) or
            composer.changed(isVertical)
        var rememberedDrawer = composer.rememberedValue()
        if (drawerChanged || rememberedDrawer == companion.Empty) {
            rememberedDrawer = FadingEdgeDrawer(scrollState, edgeSize, isVertical, contentOffset)
            composer.updateRememberedValue(rememberedDrawer)
        }
        val onDraw = rememberedDrawer as (ContentDrawScope) -> Unit
        composer.endReplaceableGroup()
        val result = positionedModifier.drawWithContent(onDraw)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }

}
