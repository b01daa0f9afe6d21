package routesearch

import app.hvv.common.AwaitAllJobs
import app.penalty.CoroutineLauncher
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink
import kotlinx.coroutines.CoroutineScope

internal suspend fun RouteSearchLoader(
    coroutineScope: CoroutineScope,
    viewModel: RouteSearchViewModel,
    deeplink: RouteSearchDeeplink
) {
    // Tooltip stays hidden while deeplink places load, so it cannot point at fields still being
    // filled.
    viewModel.tooltipStateFlow.value = false
    val startLoadJob =
        CoroutineLauncher.launchJob(
            coroutineScope, null,
            StartDeeplinkCoroutine(viewModel, deeplink),
            3
        )
    val destLoadJob =
        CoroutineLauncher.launchJob(
            coroutineScope, null,
            DestinationDeeplinkCoroutine(viewModel, deeplink),
            3
        )
    val viaLoadJob =
        CoroutineLauncher.launchJob(
            coroutineScope, null,
            { ViaPlaceLoader(this, viewModel, deeplink) },
            3
        )
    // Waits for start, destination and via together; they run concurrently in the given scope.
    AwaitAllJobs
        .awaitAll(
            arrayOf(startLoadJob, destLoadJob, viaLoadJob)
        )
    // Re-shown only after all three jobs end, including when the via lookup failed.
    viewModel.tooltipStateFlow.value = true
}
