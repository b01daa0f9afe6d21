package linedetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.pullrefresh.PullRefreshHeader
import de.zenbetro.info.repositories.database.entity.locality.Place
import departure.DepartureCourse
import ui.component.CollapsableHeaderValues
import java.time.LocalDateTime

// Content of the departures scaffold
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CourseScaffold(
    modifier: Modifier,
    listState: LazyListState,
    contentPadding: PaddingValues,
    headerValues: CollapsableHeaderValues,
    pullRefreshState: PullRefreshState,
    course: DepartureCourse,
    accentColor: Color,
    isRefreshing: Boolean,
    highlightedPoint: LocalDateTime?,
    courseStartsAtBoarding: Boolean,
    sectionDestinationArrivalTime: LocalDateTime?,
    sectionDestination: Place?,
    sectionStartIndex: Int,
    nowState: MutableState<LocalDateTime>,
    backgroundColor: Color
) = Box(modifier = modifier) {

    // Pull-to-refresh on the list is enabled only while the header is expanded.
    LazyColumn(
        Modifier
            .pullRefresh(pullRefreshState, headerValues.isExpanded),
        listState,
        contentPadding
    ) {
        // background element, the first item in the lazy list
        item { CourseItemBackground(courseStartsAtBoarding) }

        // index of the last station matching the section destination's arrival time and station
        val finalStationIndex =
            course.elements.indexOfLast {
                // A station counts only when both the section destination's arrival time and
                // station are set; with either one null no element matches and the index is -1.
                sectionDestinationArrivalTime != null
                    && it.plannedArrivalTime?.isEqual(sectionDestinationArrivalTime) == true
                    && sectionDestination != null
                    && it.station.appliesTo(sectionDestination)
            }

        // A station row is keyed by its index in the course, as the progress line finds it.
        itemsIndexed(course.elements, key = { index, _ -> index }) { _, station ->
            StationListItem(station, course, finalStationIndex, sectionStartIndex, nowState)
        }

        // A trailing spacer lets the last stations scroll past the bottom edge, with its height
        // in the course's background colour.
        item { Spacer(Modifier.fillParentMaxWidth(), backgroundColor) }
    }

    // The progress line is drawn only when the course has stations, so an empty course shows only
    // the list and the header.
    if (course.elements.isNotEmpty()) {
        DepartureCourseProgressLine(
            now = nowState.value,
            accentColor = accentColor,
            course = course,
            listState = listState
        )
    }

    // The header is drawn after the list inside the Box, so it sits on top of the scrolled
    // content.
    PullRefreshHeader(pullRefreshState = pullRefreshState, refreshing = isRefreshing, now = highlightedPoint)
}
