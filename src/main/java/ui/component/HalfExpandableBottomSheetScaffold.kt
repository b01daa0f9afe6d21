package ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.scroll.DraggableNestedScroll
import kotlin.math.roundToInt

/**
 * A screen [content] under a bottom sheet with three stops: expanded, its top at [expandedFraction]
 * of the height (the body above it stays in view); half expanded, [halfExpandedHeight] of it in
 * view; collapsed, only [peekHeight] in view. The sheet follows drags, flings and its
 * [sheetContent]'s scrolls (upward ones slowed by [dragFactor]), and reports its top offset in px
 * to [onSheetOffsetChanged]. The route detail gives its sheet as the first commit's scaffold took it:
 * the half-expanded part as [halfExpandedRatio] of the height, the sheet's shape
 * [sheetCornerRadius], shadow [sheetElevation] and the rounding [sheetBorderRadius] of its content's
 * top corners, and the map under the sheet as [mapContent].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HalfExpandableBottomSheetScaffold(
    modifier: Modifier = Modifier,
    expandedFraction: Float = 0f,
    onSheetOffsetChanged: ((Float) -> Unit)? = null,
    sheetState: ExpandableSheetState,
    dragFactor: Float = 2f,
    sheetContent: @Composable () -> Unit,
    shape: Shape = RectangleShape,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    halfExpandedHeight: Dp = 178.dp,
    peekHeight: Dp = 40.dp,
    content: @Composable () -> Unit = {},
    halfExpandedRatio: Float? = null,
    sheetCornerRadius: Shape? = null,
    sheetElevation: Dp = 0.dp,
    sheetBorderRadius: Dp = 0.dp,
    mapContent: @Composable () -> Unit = {},
) {
    val draggable = sheetState.anchoredDraggableState
    val onOffset by rememberUpdatedState(onSheetOffsetChanged)
    LaunchedEffect(draggable) {
        snapshotFlow { draggable.offset }.collect { if (!it.isNaN()) onOffset?.invoke(it) }
    }
    val scrollConnection = remember(sheetState, dragFactor) {
        DraggableNestedScroll(sheetState.anchoredDraggableState, sheetState.isAllowedToConsumeScroll, dragFactor)
    }
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val fullPx = constraints.maxHeight.toFloat()
        val expandedPx = fullPx * expandedFraction
        val halfHeightPx = halfExpandedRatio?.let { fullPx * it } ?: with(density) { halfExpandedHeight.toPx() }
        val halfPx = (fullPx - halfHeightPx).coerceAtLeast(expandedPx)
        val collapsedPx = (fullPx - with(density) { peekHeight.toPx() }).coerceAtLeast(halfPx)
        LaunchedEffect(expandedPx, halfPx, collapsedPx) {
            draggable.updateAnchors(
                DraggableAnchors {
                    SheetValue.Expanded at expandedPx
                    SheetValue.HalfExpanded at halfPx
                    SheetValue.Collapsed at collapsedPx
                }
            )
        }
        content()
        mapContent()
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { (fullPx - expandedPx).toDp() })
                // Until the anchors are set the sheet rests at its half-expanded stop.
                .offset { IntOffset(0, draggable.offset.takeUnless { it.isNaN() }?.roundToInt() ?: halfPx.roundToInt()) }
                .nestedScroll(scrollConnection)
                .anchoredDraggable(draggable, Orientation.Vertical),
            shape = sheetCornerRadius ?: shape,
            color = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = sheetElevation,
        ) {
            Box(Modifier.clip(RoundedCornerShape(topStart = sheetBorderRadius, topEnd = sheetBorderRadius))) { sheetContent() }
        }
    }
}
