/*
 * Preview of the route detail bottom sheet, built from a default section and sample schedule info.
 * It is shown in the retry state, with the bookmark added and the toggle enabled. Tapping the
 * sheet flips a flag that animates maxTitleWidth between 1 and 0 over two seconds, so the long
 * title can be seen wrapping as its width changes.
 */
package app.route.detail

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.helpers.ComposableHelpers
import app.helpers.createDefaultSection
import app.modifier.clickableDebounce
import ui.component.rememberHalfExpandableBottomSheetAnchoredDraggableState
import ui.component.RefreshLastMinuteText

@Composable
private fun RouteDetailSheetPreview() {

    val visibilityState = remember { mutableStateOf(true) }
    val fraction by animateFloatAsState(
        targetValue = if (visibilityState.value) 1f else 0f,
        animationSpec = tween(2000)
    )
    // A single default section becomes the only element of the route tree that the sheet shows.
    val sheetSection = createDefaultSection()

    val sectionElement = SectionElement(sheetSection)


    val treeNode = RouteTreeNode(listOf(sectionElement))
    val dragState = rememberHalfExpandableBottomSheetAnchoredDraggableState()

    RouteDetailBottomSheet(
        Modifier.clickableDebounce("Preview") { visibilityState.value = !visibilityState.value },
        ComposableHelpers.createScheduleInfo(), treeNode,
        dragState, RetryState.Instance, false, lastMinuteText = RefreshLastMinuteText.INSTANCE, bookmarkState = BookmarkState.ADDED,
        toggleState = ToggleState.ENABLED,
        title = "Some long title that should wrap",
        maxTitleWidth = fraction
    )
}
