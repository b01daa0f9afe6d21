/*
 * Resolves the route for the detail screen and publishes one result to the view model's mutable
 * route state, or throws. It first looks up a stored navigation argument by the view model's
 * argument id. Failing that, it rebuilds an argument from the bookmarked connection stored under
 * the deeplink's planned-data hash. Either way the schedule's sections go through
 * UpdateSubscriptionLoader to build the route tree node, and a null node throws
 * IllegalStateException.
 */
package app.route.detail

import app.routeoptions.RouteOption
import app.bookmark.db.ConnectionItem
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import kotlin.reflect.typeOf

suspend fun RouteDetailLoader(viewModel: RouteDetailViewModel) {
    val localId = viewModel.argument
    // A null argument id skips the repository lookup and falls through to the deeplink path.
    val route = if (localId == null) {
        null
    } else {
        viewModel.argumentRepository.getArgument(localId, typeOf<RouteDetailArgument>()) as RouteDetailArgument?
    }

    val bookmarked = viewModel.deeplink?.plannedDataHash
    val update = viewModel.mutableRouteState
    if (route != null) {
        val routeTreeNode =
            viewModel.UpdateSubscriptionLoader(route.scheduleInfo.schedule.sections, 0, null, route.scheduleInfo.lastUpdateTime)
                ?: throw IllegalStateException("Couldn't convert argument to node".toString())
        val snapshotFlow = RouteStateSuccess(
            route = route,
            routeTreeNode = routeTreeNode,
            scheduleInfo = route.scheduleInfo,
        )
        update.value = snapshotFlow
        return
    }
    // With neither an argument nor a deeplink hash there is nothing to load, so the empty state is
    // published.
    if (bookmarked == null) {
        update.value = RouteStateEmpty
        return
    }
    // Fall back to the bookmarked connection stored for the deeplink's hash
    val wrappedRM = viewModel.bookmarkedConnectionRepository.loadReminderForHash(bookmarked) as ConnectionItem?
    if (wrappedRM == null) {
        // A hash with no stored connection gives the error state, not the empty one.
        update.value = RouteStateError
        return
    }
    // The argument rebuilt from the bookmark store opens at the current step.
    val backwardCompatRoute = RouteDetailArgument(
        scheduleInfo = wrappedRM.scheduleInfo,
        searchVia = wrappedRM.searchVia,
        searchDateTimeIsDeparture = wrappedRM.isSearchDateTimeIsDeparture,
        wrappedRM.routeOptions.filterIsInstance<RouteOption>().toSet(),
        scrollToCurrentStep = true,
    )
    // The tree is built with the bookmark's own last update time, not the one inside its schedule
    // info.
    val x = wrappedRM.lastUpdateTime
    val routeState = viewModel?.let { it.UpdateSubscriptionLoader(backwardCompatRoute.scheduleInfo.schedule.sections, 0, null, x)
    } ?: throw IllegalStateException("Couldn't convert argument to node".toString())
    val successState = RouteStateSuccess(
        route = backwardCompatRoute,
        routeTreeNode = routeState,
        scheduleInfo = backwardCompatRoute.scheduleInfo,
    )
    update.value = successState
}
