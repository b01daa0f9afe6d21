/*
 * Passes every argument unchanged to Course, positionally and in declared order, as a file-private
 * entry point to the course body. Because nothing is named at the call, Course's parameter list
 * must keep this exact order and these types. Otherwise the look-alike pairs, such as the two
 * destination stations or the two departures, would be silently swapped.
 */
package linedetail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import de.zenbetro.info.repositories.database.entity.locality.Place
import departure.DepartureCourse
import java.time.LocalDateTime

/**
 * The opt-in is needed because PullRefreshState, which passes through here, is an experimental
 * Material type.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CourseBodyContent(
    course: DepartureCourse,
    originalDestinationStation: Place?,
    userTime: LocalDateTime?,
    originalDestinationStation2: Place?,
    finalDestinationDeparture: LocalDateTime?,
    finalDestinationDeparture2: LocalDateTime?,
    hasCollapsingToolbar: Boolean,
    pullRefreshState: PullRefreshState,
    onActionPerform: () -> Unit,
    lastStationListItemHeight: Long,
    customSortingStartTime: LocalDateTime?,
    hasCustomSortingStartTime: Boolean
) = Course(
    course,
    originalDestinationStation,
    userTime,
    originalDestinationStation2,
    finalDestinationDeparture,
    finalDestinationDeparture2,
    hasCollapsingToolbar,
    pullRefreshState,
    onActionPerform,
    lastStationListItemHeight,
    customSortingStartTime,
    hasCustomSortingStartTime
)
