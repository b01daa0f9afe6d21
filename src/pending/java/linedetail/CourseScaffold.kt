package linedetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.pullrefresh.DepartureHeader
import de.zenbetro.info.repositories.database.entity.locality.Place
import departure.DepartureCourse
import favorites.setplace.ComposableSingletons
import ui.component.CollapsableHeaderValues
import java.time.LocalDateTime

// Content of the departures scaffold
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CourseScaffold(
    modifier: Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues,
    headerValues: CollapsableHeaderValues,
    pullRefreshState: PullRefreshState,
    course: DepartureCourse,
    lastStationListItemHeight: Long,
    dayChanged: Boolean,
    userTime: LocalDateTime?,
    hasCustomSortingStartTime: Boolean,
    customSortingStartTime: LocalDateTime?,
    originalDestinationStation: Place?,
    finalDestinationIndex: Int,
    finalDestinationDeparture: MutableState<LocalDateTime?>,
    additionalListItemHeight: Long
) = Box(modifier = modifier) {

    // Pull-to-refresh on the list is enabled only while the header is expanded.
    LazyColumn(
        Modifier
            .pullRefresh(pullRefreshState, headerValues.isExpanded),
        listState,
        contentPadding
    ) {
        // background element, the first item in the lazy list
        item { CourseItemBackground(hasCustomSortingStartTime) }

        // index of the last station matching the custom start time and the original destination
        val finalStationIndex =
            course.elements.indexOfLast {
                // A station counts only when both the custom start time and the original
                // destination are set; with either one null no element matches and the index is
                // -1.
                customSortingStartTime != null
                    && it.plannedArrivalTime?.isEqual(customSortingStartTime) == true
                    && originalDestinationStation != null
                    && it.station.appliesTo(originalDestinationStation)
            }

        // Keys keep each station row's state tied to its station when the course list changes
        // between polls.
        items(course.elements, key = ComposableSingletons.stationKey) { station ->
            StationListItem(station, course, finalStationIndex, finalDestinationIndex, finalDestinationDeparture)
        }

        // A trailing spacer lets the last stations scroll past the bottom edge, with its height
        // given by additionalListItemHeight.
        item { Spacer(Modifier.fillParentMaxWidth(), additionalListItemHeight) }
    }

    // The progress line is drawn only when the course has stations, so an empty course shows only
    // the list and the header.
    if (course.elements.isNotEmpty()) {
        DepartureCourseProgressLine(
            finalDestinationDeparture = finalDestinationDeparture.value,
            lastStationListItemHeight = lastStationListItemHeight,
            course = course,
            listState = listState
        )
    }

    // The header is drawn after the list inside the Box, so it sits on top of the scrolled
    // content.
    DepartureHeader(pullRefreshState = pullRefreshState, refreshing = dayChanged, now = userTime)
}
