/*
 * Resolves the destination of a route search deeplink to a place and stores it in the view model's
 * destState. A text destination wins over a bare coordinate. Failures or missing data leave
 * destState as it was.
 */
package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import search.state.LocalitySet

/**
 * Verarbeitet einen Reiseziel-Deeplink innerhalb einer Coroutine.
 *
 * Loest den Deeplink auf und setzt bei Erfolg den [destState].
 */
internal suspend fun CoroutineScope.handleDestinationDeeplink(
    viewModel: RouteSearchViewModel,
    deeplink: RouteSearchDeeplink
) {
    // Every Throwable from either lookup is logged at debug level and turned into null, so no
    // exception leaves this function.
    val resolvedDestination = try {
        when {
            deeplink.dest != null -> {
                /* Text-basierte Zieladresse */
                deeplink.dest?.let { dest ->
                    viewModel.findPlace(
                        locationQuery = dest,
                        city = deeplink.destCity,
                        type = deeplink.destType,
                        coordinate = deeplink.destCoordinate
                    )
                }
            }
            // Reached only when dest is null, so the coordinate alone is resolved through the
            // repository.
            deeplink.destCoordinate != null -> {
                /* Nur Koordinaten vorhanden: Ort zur Koordinate ermitteln */
                viewModel.privarelRepository.resolveCoordinate(deeplink.destCoordinate)
            }
            else -> null
        }
    } catch (e: Throwable) {
        logcat(LogPriority.DEBUG) { e.asLog() }
        null
    }

    if (resolvedDestination != null) {
        viewModel.destState.value = LocalitySet(resolvedDestination)
    }
}
