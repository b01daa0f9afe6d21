/*
 * Sets the results state to ErrorState, then replaces it with requestSearchLocation's result for
 * the configured timeout.
 */
package routesearch

import app.ticket.availability.ErrorState
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import java.util.concurrent.TimeUnit

class SearchTimeoutLoader(
    private val viewModel: RouteSearchViewModel,
) {

    suspend fun start() {
        viewModel.resultsState.value = ErrorState.INSTANCE

        // The value read under placeTimeoutInMillis, with 5000 passed alongside the key, is
        // truncated to whole seconds: 1999 ms gives 1.
        val delayInSeconds = TimeUnit.MILLISECONDS.toSeconds(
            viewModel.config.routeConfig.getLong(5000, "placeTimeoutInMillis")
        )

        viewModel.resultsState.value = viewModel.requestSearchLocation(delayInSeconds)
    }
}
