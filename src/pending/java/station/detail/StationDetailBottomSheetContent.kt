package station.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import layout.plus
import app.compose.util.bottomSheetScroll
import departures.Departure2 as Departure
import ui.component.ExpandableSheetState

@Composable
fun StationDetailBottomSheetContent(
    modifier: Modifier = Modifier,
    state: DetailState2,
    refreshState: DetailData,
    lazyListState: LazyListState = rememberLazyListState(),
    bottomSheetState: ExpandableSheetState,
    visible: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDismiss: (Departure) -> Unit = {},
    onRefresh: (String, Boolean, String) -> Unit =
        { _, _, _ -> },
    onItemContent: (Int) -> Unit = {},
    onSize: () -> Unit = {},
) {
    Box(modifier = modifier) {
        // Animated so the list's bottom space eases in and out with the duration card instead of
        // jumping when visibility changes.
        val listBottomPadding by animateDpAsState(targetValue = if (visible) 40.dp else 0.dp)
        // The card gets extra bottom space only while the sheet is shown but not expanded;
        // otherwise it sits flush.
        val bottomPadding by
            animateDpAsState(
                targetValue =
                    if (bottomSheetState.isVisible && !bottomSheetState.isExpanded) 8.dp else 0.dp
            )

        // A fixed 16dp inset is added on every side on top of the caller's padding, so zero
        // padding still leaves margins.
        val padding = contentPadding + PaddingValues(all = 16.dp)

        // Offsets equal to the full height make the card enter from below and leave downward.
        val slideUpAnimation = slideInVertically(initialOffsetY = { it })
        val slideDownAnimation = slideOutVertically(targetOffsetY = { it })
        // Sheet scrolling behaviour depends on whether the sheet is animating, so list gestures
        // and sheet motion don't compete.
        LazyColumn(
            modifier = Modifier.bottomSheetScroll(bottomSheetState.isAnimating),
            state = lazyListState,
            contentPadding = padding,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            stationDetailResultItems(
                state = state,
                listBottomPadding = listBottomPadding,
                onItemContent = onItemContent,
                onRefresh = onRefresh,
                onDismiss = onDismiss,
            )
        }

        // Drawn after the list inside the Box, so the card overlays the list rather than pushing
        // it.
        AnimatedVisibility(
            visible = visible, enter = slideUpAnimation, exit = slideDownAnimation
        ) {
            DurationCard(
                refreshState = refreshState,
                onSize = onSize,
                bottomPadding = bottomPadding,
            )
        }

        // Shares the card's visibility flag but fades instead of sliding, so both appear and
        // disappear together.
        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            FooterBottomSheet()
        }
    }
}
