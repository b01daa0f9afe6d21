/*
 * Builds the station departure sheet: a lazy list of departures, placeholders or error messages,
 * with a refresh card that slides in and a shadow strip that fades in while visible is true.
 * StationDetailBottomSheetContent derives animated paddings from visible and the sheet state. It
 * hands the departures state to stationDetailResultItems, which picks the rows. Taps on rows,
 * announcements, errors and the refresh card leave through the callbacks.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.error.DepartureGeneralError
import app.error.DepartureServerError
import app.error.ErrorIllustrationOne
import app.error.ErrorState
import app.error.StationNothingPlannedError
import app.parcel.Line
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import departures.AnnouncementGroup
import ui.component.DepartureDirectionSkeleton
import ui.component.ErrorMessage
import ui.component.RefreshOverlay
import ui.component.SingleDeparture
import layout.plus
import app.compose.util.bottomSheetScroll
import departures.Departure
import ui.component.ExpandableSheetState

/**
 * Every callback has a do-nothing default. refreshState only shows a card once it is a
 * RefreshDoneState, and visible drives both that card and the list's leading spacer.
 */
@Composable
fun StationDetailBottomSheetContent(
    modifier: Modifier = Modifier,
    state: DeparturesState,
    refreshState: DetailData,
    lazyListState: LazyListState = rememberLazyListState(),
    bottomSheetState: ExpandableSheetState,
    visible: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onDismiss: (Departure) -> Unit = {},
    onRefresh: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit =
        { _, _, _ -> },
    onItemContent: (ErrorState) -> Unit = {},
    onSize: () -> Unit = {},
) {
    Box(modifier = modifier) {
        // Keeps 40 dp free at the start of the list while the card shows, animated so the rows
        // move smoothly instead of jumping.
        val listBottomPadding by animateDpAsState(targetValue = if (visible) 40.dp else 0.dp)
        // The card gets 8 dp of bottom padding only while the sheet is visible but not fully
        // expanded, and 0 dp otherwise.
        val bottomPadding by
            animateDpAsState(
                targetValue =
                    if (bottomSheetState.isVisible && !bottomSheetState.isExpanded) 8.dp else 0.dp
            )

        // Adds 16 dp on every side on top of the caller's padding.
        val padding = contentPadding + PaddingValues(all = 16.dp)

        // Both offsets equal the card's own full height, so it enters from one height below its
        // resting place and leaves the same way.
        val slideUpAnimation = slideInVertically(initialOffsetY = { it })
        val slideDownAnimation = slideOutVertically(targetOffsetY = { it })
        // The list's scrolling is modified by whether the sheet is currently animating.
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

        // Declared after the list, so the card paints over the list's top, where the spacer leaves
        // room for it.
        AnimatedVisibility(
            visible = visible, enter = slideUpAnimation, exit = slideDownAnimation
        ) {
            DurationCard(
                refreshState = refreshState,
                onSize = onSize,
                bottomPadding = bottomPadding,
            )
        }

        // The shadow fades rather than slides.
        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            FooterBottomSheet()
        }
    }
}

/**
 * The departure board's rows below a leading spacer (room for the refresh card while it shows):
 * six placeholder rows while the departures load, the station's departures with the announcements
 * of their lines, the nothing-planned message when there are none, or the error of a failed load
 * with its retry.
 */
internal fun LazyListScope.stationDetailResultItems(
    state: DeparturesState,
    listBottomPadding: Dp,
    onItemContent: (ErrorState) -> Unit,
    onRefresh: (List<AnnouncementInfo>, List<Line>, Boolean) -> Unit,
    onDismiss: (Departure) -> Unit,
) {
    // This spacer is always the first item, even in error and loading states, so every row starts
    // below the card.
    item { Spacer(Modifier.height(listBottomPadding)) }
    // Offline and server failures have their own messages; any other failure the general one.
    val error = when (state) {
        is GeneralEmptyState -> ErrorIllustrationOne
        is GeneralLoadingState -> DepartureServerError
        is GeneralErrorState -> DepartureGeneralError
        is DeparturesEmptyState -> StationNothingPlannedError
        is DeparturesSuccessState -> if (state.departuresWithAnnouncements.isEmpty()) StationNothingPlannedError else null
        else -> null
    }
    when {
        // A state with an error takes precedence. A success state with no groups has already
        // become the nothing-planned error, so only non-empty lists reach the rows. Any state not
        // matched above shows six placeholder rows.
        error != null -> item { ErrorMessage(Modifier.fillParentMaxWidth(), error = error, onAction = onItemContent) }
        state is DeparturesSuccessState -> {
            // The cast is unchecked, so element types are not verified until each element is read.
            @Suppress("UNCHECKED_CAST")
            val groups = state.departuresWithAnnouncements as List<AnnouncementGroup>
            // Each group becomes one row, and all rows share one content type.
            items(groups.size, contentType = { "departure" }) { index ->
                val group = groups[index]
                @Suppress("UNCHECKED_CAST")
                val announcements = group.announcements as List<AnnouncementInfo>
                // Each announcement shows its summary, or its description when the summary is
                // null. A read tap passes the group's announcements, only this departure's service
                // line, and true.
                SingleDeparture(
                    // the card takes the row's width (its content fills the width it is given)
                    modifier = Modifier.fillMaxWidth(),
                    departure = group.departure,
                    announcementContents = announcements.map { it.summary ?: it.description },
                    // The departure's announcements open with its line; a single one opens directly.
                    onReadAnnouncements = { departure, _ -> onRefresh(announcements, listOf(departure.service), true) },
                    onItemSelected = onDismiss,
                )
            }
        }
        else -> items(6) { DepartureDirectionSkeleton(Modifier.fillMaxWidth()) }
    }
}

/** The refresh card: when the departures were loaded (a click reloads them), once a load is done. */
@Composable
private fun DurationCard(refreshState: DetailData, onSize: () -> Unit, bottomPadding: Dp) {
    // Draws nothing unless the state is a RefreshDoneState with a non-null label.
    val label = (refreshState as? RefreshDoneState)?.refreshOverlayValue ?: return
    // Fills the width and is lifted by the animated bottom padding. Clicks go to onSize.
    RefreshOverlay(
        modifier = Modifier.fillMaxWidth().padding(bottom = bottomPadding),
        value = label,
        enabled = false,
        onRefresh = onSize,
    )
}

/** A soft shadow below the refresh card, so the rows scrolling under it stay apart from it. */
@Composable
private fun FooterBottomSheet() {
    // A 4 dp strip placed 40 dp down, fading from the theme's divider colour to transparent from
    // top to bottom.
    Spacer(
        Modifier
            .padding(top = 40.dp)
            .fillMaxWidth()
            .height(4.dp)
            .background(Brush.verticalGradient(listOf(HvvTheme.colors.divider, Color.Transparent)))
    )
}
