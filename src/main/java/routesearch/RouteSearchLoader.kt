/*
 * Clears the tooltip flag, launches the start, destination and via lookups from the deeplink as
 * three concurrent jobs in the given scope, and sets the flag again once all three are done.
 */
package routesearch

import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink
import kotlinx.coroutines.CoroutineScope

internal suspend fun RouteSearchLoader(
    coroutineScope: CoroutineScope,
    viewModel: RouteSearchViewModel,
    deeplink: RouteSearchDeeplink
) {
    viewModel.tooltipStateFlow.value = false
    val startLoadJob =
        coroutineScope.launch(
            block = { handleStartDeeplink(viewModel, deeplink) }
        )
    val destLoadJob =
        coroutineScope.launch(
            block = { handleDestinationDeeplink(viewModel, deeplink) }
        )
    val viaLoadJob =
        coroutineScope.launch(
            block = { ViaPlaceLoader(this, viewModel, deeplink) }
        )
    // The caller suspends here until every job has completed, so the flag stays false for the
    // whole load.
    joinAll(startLoadJob, destLoadJob, viaLoadJob)
    viewModel.tooltipStateFlow.value = true
}
