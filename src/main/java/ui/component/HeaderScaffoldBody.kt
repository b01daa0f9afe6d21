/*
 * Holds everything needed to draw the body of a collapsible-header scaffold, and draws it when
 * invoked as a composable. A Box adds nested scrolling only when enabled, plus vertical anchored
 * dragging on drawerState when dragEnabled. It then hands the caller's content lambda a full-size
 * background modifier, the list state, bottom padding and a snapshot of the header values. The two
 * float states are read inside invoke, so a change in either recomposes the body.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.compose.util.applyIf

/**
 * padding is in pixels and is converted with the density of subcomposeMeasureScope. The header
 * values are read once per composition, not stored.
 */
internal class HeaderScaffoldBody(
    val enabled: Boolean,
    val drawerState: AnchoredDraggableState<HeaderState>,
    val dragEnabled: Boolean,
    val nestedScrollConnection: NestedScrollConnection,
    val content: @Composable BoxScope.(Modifier, LazyListState, PaddingValues, CollapsableHeaderValues) -> Unit,
    val backgroundColor: Color,
    val lazyListState: LazyListState,
    val subcomposeMeasureScope: SubcomposeMeasureScope,
    val padding: Int,
    val calculateProgressProgress: Float,
    val visibleHeaderHeight: MutableFloatState,
    val scrollProgress: MutableFloatState
) {
    @Composable
    operator fun invoke() {
        // nestedScroll comes before anchoredDraggable in the chain. Dragging can still be on while
        // nested scrolling is off, because the two flags are separate.
        Box(
            Modifier
                .applyIf(enabled) { nestedScroll(nestedScrollConnection) }
                .anchoredDraggable(
                    state = drawerState,
                    orientation = Orientation.Vertical,
                    enabled = dragEnabled
                )
                .semantics { testTag = "header_scaffold" }) {
            // Content runs with this Box as its receiver. The third header value is true only when
            // calculateProgressProgress is exactly 1f, so 0.999f gives false.
            content.invoke(
                this@Box,
                Modifier.fillMaxSize().background(backgroundColor),
                lazyListState,
                PaddingValues(
                    bottom = with(subcomposeMeasureScope) {
                        // Converts pixels to Dp at the scope's density; for example, 48 px at
                        // density 2.0 gives 24.dp.
                        padding.toDp()
                    }
                ),
                CollapsableHeaderValues(
                    visibleHeaderHeight.floatValue,
                    scrollProgress.floatValue,
                    calculateProgressProgress == 1f
                ),
            )
        }
    }
}
