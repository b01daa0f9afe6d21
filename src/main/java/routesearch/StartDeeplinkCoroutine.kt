/*
 * Resolves the start of a route search deeplink to a place and stores it in startState. A text
 * start wins over a bare coordinate. With neither, the function takes the next value of
 * resultsState that is not ReadyState.
 */
package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.ticket.availability.AvailableState
import app.ticket.availability.ReadyState
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import search.state.LocalitySet

/**
 * Verarbeitet einen Start-Deeplink innerhalb einer Coroutine.
 *
 * Loest den Deeplink auf und setzt bei Erfolg den [startState].
 */
internal suspend fun CoroutineScope.handleStartDeeplink(
    viewModel: RouteSearchViewModel,
    deeplink: RouteSearchDeeplink
) {
    // All three branches share one try, so any Throwable is logged at debug level and becomes
    // null. This includes one raised while waiting on resultsState.
    val resolvedStart = try {
        when {
            // Both explicit branches first cancel the favorites job and reset resultsState to
            // ReadyState; the fallback branch does neither.
            deeplink.start != null -> {
                /* Text-basierte Startadresse */
                viewModel.favoritesJob?.cancel()
                viewModel.resultsState.value = ReadyState.INSTANCE

                deeplink.start?.let { start ->
                    viewModel.findPlace(
                        locationQuery = start,
                        city = deeplink.startCity,
                        type = deeplink.startType,
                        coordinate = deeplink.startCoordinate
                    )
                }
            }

            deeplink.startCoordinate != null -> {
                /* Nur Koordinaten vorhanden: Ort zur Koordinate ermitteln */
                viewModel.favoritesJob?.cancel()
                viewModel.resultsState.value = ReadyState.INSTANCE

                viewModel.privarelRepository.resolveCoordinate(deeplink.startCoordinate)
            }

            else -> {
                /* Weder Text-Adresse noch Koordinaten: auf den ersten passenden Zustand warten */
                val currentLoc = viewModel.resultsState.filter { it !is ReadyState }.first() as? AvailableState
                // first() suspends until resultsState holds something other than ReadyState. Only
                // an AvailableState supplies a place; any other state yields null.
                currentLoc?.place
            }
        }
    } catch (e: Throwable) {
        logcat(LogPriority.DEBUG) { e.asLog() }
        null
    }

    if (resolvedStart != null) {
        viewModel.startState.value = LocalitySet(resolvedStart)
    }
}
