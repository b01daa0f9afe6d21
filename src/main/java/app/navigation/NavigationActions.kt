/*
 * Dispatches a two-argument navigation callback to one of several private routines chosen by
 * variant, casting the untyped arguments to the types that routine needs. Each routine wraps its
 * inputs in a destination argument and navigates with the shared NavHostController. The
 * announcement routines choose between a list screen and a detail screen by how many announcements
 * there are. Variants 2 and 4 reach the same routine with their two arguments in opposite order.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.alarm3.DisturbanceRouteArgument
import app.alarm3.SequenceAlarmArgument
import app.argument.RouteResultRoute
import app.argument.StationSelectionDestination
import app.argument.StationSelectionEditDestination
import app.argument.navigate
import app.parcel.Line
import app.places.LocationSource
import app.util.StationSequence
import disturbance.LantaTroSubscription
import de.zenbetro.info.navigation.argument.RouteResultArgument
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

class NavigationActions(
    val navController: NavHostController,
    val variant: Int,
) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // A variant paired with arguments of other types fails with ClassCastException; variant 6
        // and any higher value fall to route result navigation.
        when (variant) {
            0 -> onNavigateToStationSelect(first as Line, second as StationSequence)
            1 -> onNavigateToRouteSelection(first as LocationSource, second as LocationSource)
            2 -> onNavigateToLocalityAnnouncements(first as Line, second as List<AnnouncementInfo>)
            3 -> onNavigateToStationSequenceAlarmEditor(first as LantaTroSubscription, second as StationSequence)
            // Variant 4 takes the announcements first and the line second, the reverse of variant
            // 2.
            4 -> {
                val announcements = first as List<AnnouncementInfo>
                onNavigateToLocalityAnnouncements(second as Line, announcements)
            }
            5 -> onNavigateToAnnouncements(first as List<AnnouncementInfo>, second as List<Line>)
            else -> onNavigateToRouteResult(first as RouteResultArgument, second as Boolean)
        }
    }

    private fun onNavigateToStationSelect(
        line: Line,
        stationSequence: StationSequence,
    ) {
        if (stationSequence.stations.isEmpty()) {
            // start station selection for the whole line if no stations were previously selected
            navController.navigateToStationFavorite(line = line)
        } else {
            // open station sequence selection with previously selected stations
            DisturbanceRouteArgument(
                line,
                stationSequence
            ).also { navController.navigate(destination = StationSelectionDestination(it)) }
        }
    }

    private fun onNavigateToRouteSelection(
        departureStation: LocationSource,
        destinationStation: LocationSource,
    ) {
        // Navigates without extra options, unlike onNavigateToRouteResult, so repeated calls can
        // stack several route result entries.
        RouteResultArgument(
            start = departureStation,
            dest = destinationStation,
        ).also { navController.navigate(destination = RouteResultRoute(it)) }
    }

    private fun onNavigateToStationSequenceAlarmEditor(
        alarm: LantaTroSubscription,
        stationSequence: StationSequence,
    ) {
        SequenceAlarmArgument(
            subscription = alarm,
            currentSequence = stationSequence,
        ).also { navController.navigate(destination = StationSelectionEditDestination(it)) }
    }

    private fun onNavigateToAnnouncements(
        announcements: List<AnnouncementInfo>,
        affectedLines: List<Line>,
    ) {
        // singleOrNull gives null both for an empty list and for more than one item, so the size
        // check has to come first: 0 items do nothing, 1 item opens its detail, and 3 items open
        // the list.
        val announcement = announcements.singleOrNull()
        when {
            announcements.size > 1 -> {
                // found multiple announcements -> open list
                navController.navigateToAnnouncementList(
                    announcements = announcements,
                    lines = affectedLines,
                    unique = true
                )
            }
            announcement != null -> {
                // found single announcements -> directly open detail
                navController.navigateToAnnouncementDetail(announcementInfo = announcement)
            }
            // else do nothing
        }
    }

    private fun onNavigateToLocalityAnnouncements(
        line: Line,
        announcements: List<AnnouncementInfo>,
    ) {
        // Same selection rules as onNavigateToAnnouncements, but the list screen is given only
        // this one line as the affected lines.
        val announcement = announcements.singleOrNull()
        when {
            announcements.size > 1 -> {
                // found multiple announcements -> open list
                navController.navigateToAnnouncementList(
                    announcements = announcements,
                    lines = listOf(line),
                    unique = true
                )
            }
            announcement != null -> {
                // found single announcements -> directly open detail
                navController.navigateToAnnouncementDetail(announcementInfo = announcement)
            }
            // else do nothing
        }
    }

    private fun onNavigateToRouteResult(
        arg: RouteResultArgument,
        withClearBackStack: Boolean,
    ) {
        // launchSingleTop keeps a route result already on top from being pushed a second time.
        val options = navOptions {
            launchSingleTop = true
            if (withClearBackStack) {
                // Only when withClearBackStack is true are entries popped up to destination id 0,
                // and saveState false means their state is dropped rather than kept for restoring.
                popUpTo(0) {
                    saveState = false
                }
            }
        }
        navController.navigate(
            destination = RouteResultRoute(arg),
            options
        )
    }
}
