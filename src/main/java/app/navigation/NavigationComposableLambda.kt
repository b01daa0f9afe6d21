package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.alarm3.LaunchType
import app.argument.RouteViaRoute
import app.argument.navigate
import app.favorites.ui2.ScreenActionLambda
import app.places.LocationSource
import app.route.detail.routeDetailScreen
import app.route.result.RouteResultScreen
import app.route.state.CustomTime
import app.route.state.SheetVisibility
import app.route.state.TimeState
import app.routeoptions.RouteOption
import de.zenbetro.info.navigation.ArgumentViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.navigation.argument.RouteSearchArgument
import de.zenbetro.info.navigation.argument.RouteViaSearchArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/** Content of the destination that shows [routeDetailScreen]. */
internal fun routeDetailDestination(
    navController: NavHostController,
    argumentViewModel: ArgumentViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    routeDetailScreen(
        Modifier,
        { NavigationAction(navController, 12)() },
        // All stops of a section: the line detail from its boarding to its alighting stop.
        { section: Section, _: Int, _: Int ->
            LineOrAnnouncementNavigator(navController, 0)(section, section.start.realtimeDepartureDateTime ?: section.start.plannedDepartureDateTime, section.dest.realtimeArrivalDateTime ?: section.dest.plannedArrivalDateTime)
        },
        { info: ScheduleInfo -> RouteCallbacks(navController, 23)(info) },
        { section: Section, _: Int -> LineOrAnnouncementNavigator(navController, 4)(section.announcements, emptyList<Any>(), true) },
        // The detail's pin and bell open the connection's reminder dialog.
        { info: ScheduleInfo, _: RouteDetailArgument -> ScreenActionLambda(8, argumentViewModel, navController)(info, LaunchType.FROM_ROUTE_DETAILS) }
    )
}

/** Content of the destination that shows [RouteResultScreen]. */
internal fun routeResultDestination(
    navController: NavHostController,
    argumentViewModel: ArgumentViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    // The via stop picked on the via search comes back in this entry's saved state.
    val viewModel = hiltViewModel<RouteResultViewModel>()
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (NavigationAction(navController, 13)() as Flow<Place>?)?.collect { viewModel.onViaResult(it) }
    }
    RouteResultScreen(
        // The via stop was taken over: its result leaves the saved state of this entry.
        { navController.getBackStackEntry("route/result").savedStateHandle.remove<Place>("RETURN_KEY_ROUTE_VIA_ITEM") },
        { NavigationAction(navController, 14)() },
        // The via search, with the via stop chosen so far (none when the via field is opened empty).
        { place: Place? -> navController.navigate(destination = RouteViaRoute(RouteViaSearchArgument(place))) },
        { start: LocationSource?, via: Place?, dest: LocationSource?, time: TimeState?, sheet: SheetVisibility ->
            val custom = time as? CustomTime
            navController.navigateToRouteSearch(
                RouteSearchArgument(start, dest, via, showDateTime = sheet == SheetVisibility.SHOWN, currentDateTime = custom?.datetime, currentDateTimeIsDeparture = custom?.isDeparture ?: true)
            )
        },
        // The announcements of all sections of the connection.
        { _, info: ScheduleInfo -> LineOrAnnouncementNavigator(navController, 1)(info.schedule.sections.flatMap { it.announcements }.distinct(), emptyList<Any>(), true) },
        NavigationComposableLambda(argumentViewModel, navController),
        { info: ScheduleInfo -> RouteCallbacks(navController, 25)(info) }
    )
}

/**
 * Handles a chosen schedule: stores the route detail argument and navigates to the route detail
 * destination.
 */
internal fun NavigationComposableLambda(
    argumentViewModel: ArgumentViewModel,
    navController: NavHostController
): (ScheduleInfo, Place?, Boolean, Set<RouteOption>) -> Unit = { scheduleInfo, destination, autoSearch, routeOptions ->
    val argument = RouteDetailArgument(scheduleInfo, destination, autoSearch, routeOptions)
    argumentViewModel.launchArgumentJob("ROUTE_DETAIL_ARGUMENT_KEY", argument, RouteDetailArgument::class)
    navController.navigateToRouteDetail("ROUTE_DETAIL_ARGUMENT_KEY")
}
