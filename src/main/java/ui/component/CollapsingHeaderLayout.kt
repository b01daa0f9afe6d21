/*
 * Measure policy for a subcompose layout that sizes a collapsing header, a body and a bottom bar.
 * The collapsed and expanded header heights are cached in shared float states, where NaN means not
 * yet measured. These heights give a progress value that is written back into expandState. The
 * progress sets the current header height, which positions the body below the header, while the
 * bottom slot is pinned to the bottom edge. heightRef receives the measured body height for use
 * outside this class.
 */
package ui.component

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.common.util.isCompact
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Measures the header, bottom and body slots of the collapsing header, updates the progress of
 * [expandState] and places the measured slots.
 */
internal class CollapsingHeaderLayout(
    private val expanded: Boolean,
    private val collapseThreshold: Float,
    private val expandState: MotionProgressState,
    private val context: Context,
    private val heightRef: Ref.IntRef,
    private val collapsedHeight: MutableFloatState,
    private val headerContent: @Composable CollapsableHeaderScope.(Modifier) -> Unit,
    private val expandedState: MotionProgressState,
    private val scaledExpandedHeight: MutableFloatState,
    private val expandedProgress: MotionProgressState,
    private val bottomContent: @Composable () -> Unit,
    private val isScrollable: Boolean,
    private val anchoredState: AnchoredDraggableState<HeaderState>,
    private val nestedScrollEnabled: Boolean,
    private val nestedScroll: NestedScrollConnection,
    private val contentFn:
        @Composable
        BoxScope.(Modifier, LazyListState, PaddingValues, CollapsableHeaderValues) -> Unit,
    private val containerColor: Color,
    private val listState: LazyListState,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Header and bottom slots get zero minimums so they can be smaller than the layout.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Header heights are only measured once, or again while expanded
        if (collapsedHeight.floatValue.isNaN() || expanded) {
            val collapsedHeader =
                scope.subcompose(CollapsingHeaderSlot.COLLAPSED_HEADER) {
                    MotionHeaderScope(Float.NaN, expandedState).headerContent(Modifier)
                }.map { it.measure(looseConstraints) }
            // The tallest child of the slot sets the height; an empty slot gives 0.
            collapsedHeight.floatValue = collapsedHeader.maxByOrNull { it.height }?.height?.toFloat() ?: 0f
        }

        if (scaledExpandedHeight.floatValue.isNaN() || expanded) {
            val expandedHeader =
                scope.subcompose(CollapsingHeaderSlot.EXPANDED_HEADER) {
                    MotionHeaderScope(Float.NaN, expandedProgress).headerContent(Modifier)
                }.map { it.measure(looseConstraints) }
            scaledExpandedHeight.floatValue = expandedHeader.maxByOrNull { it.height }?.height?.toFloat() ?: 0f
        }

        // Distance the header travels between collapsed and expanded.
        val animatedHeight = (scaledExpandedHeight.floatValue - collapsedHeight.floatValue)

        // Example: collapsed 100, expanded 300 and threshold 200 give (200 - 100) / 200 = 0.5.
        val rawProgress = (collapseThreshold - collapsedHeight.floatValue) / animatedHeight
        // A negative or NaN ratio is discarded, so the progress already stored in expandState is
        // kept.
        val finalProgress =
            if (rawProgress >= 0) {
                rawProgress
            } else {
                null
            }
        val computedProgress = finalProgress ?: expandState.progress
        // Compact contexts always use 1, fully expanded; otherwise progress is clamped to 0..1.
        val result = if (context.isCompact()) 1f else computedProgress.coerceIn(0f, 1f)
        expandState.progressState.floatValue = result

        // Interpolates between the two heights: with the numbers above, 300 - 0.5 * 200 = 200.
        val animatedExpandedHeight = scaledExpandedHeight.floatValue - ((1f - result) * animatedHeight)

        // The visible header is recomposed on every pass with the interpolated height and the
        // updated expandState.
        val header =
            scope.subcompose(CollapsingHeaderSlot.HEADER) {
                CollapsableHeaderScaffoldLambda(
                    scope = scope,
                    headerHeight = animatedExpandedHeight,
                    content = headerContent,
                    MotionHeaderScope(animatedExpandedHeight, expandState),
                )()
            }.map { it.measure(looseConstraints) }
        val bottomMenu =
            scope.subcompose(CollapsingHeaderSlot.BOTTOM) {
                bottomContent()
            }.map { it.measure(looseConstraints) }
        val bottomHeight = bottomMenu.maxByOrNull { it.height }?.height ?: 0

        val body =
            scope.subcompose(CollapsingHeaderSlot.BODY) {
                HeaderScaffoldBody(
                    isScrollable,
                    anchoredState,
                    nestedScrollEnabled,
                    nestedScroll,
                    contentFn,
                    containerColor,
                    listState,
                    scope,
                    bottomHeight,
                    result,
                    collapsedHeight,
                    scaledExpandedHeight,
                )()
            }.map {
                // Max height excludes the collapsed header height, so with max 800 and collapsed
                // 100 the body may be up to 700 tall.
                it.measure(
                    constraints.copy(
                        minHeight = 0,
                        maxHeight = constraints.maxHeight - collapsedHeight.floatValue.toInt(),
                    ),
                )
            }

        // The body slot must emit at least one child, since first() throws on an empty list.
        heightRef.element = body.first().height
        // Takes the full maximum width and height regardless of the children's sizes.
        return scope.layout(constraints.maxWidth, constraints.maxHeight) {
            // Body starts where the current header ends; it is placed first so the header and
            // bottom bar, placed later, draw over it.
            body.forEach { it.place(0, animatedExpandedHeight.roundToInt()) }
            header.forEach { it.place(x = 0, y = 0) }
            // Aligned to the bottom edge using the tallest bottom child's height.
            bottomMenu.forEach { it.place(0, constraints.maxHeight - bottomHeight) }
        }
    }
}
