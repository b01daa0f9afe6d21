/*
 * Runs one place search for a fixed text: it refreshes the tooltip flag, prepares the query state,
 * then feeds each pair of tooltip flag and place outcome to ResultMappingEffect. Collecting
 * suspends start until the combined flow completes or its coroutine is cancelled.
 */
package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import kotlinx.coroutines.flow.combine
import search.state.NoInput
import search.state.SuggestionResults
import tooltip.UseAddressTooltip

class PlaceSearchJob(
    private val viewModel: RouteSearchViewModel,
    private val searchText: String,
) {

    suspend fun start() {
        viewModel.tooltipState.value = viewModel.tooltipRepository.shouldShowTooltip(
            UseAddressTooltip
        )

        // Suggestion results already shown are kept; any other query state is reset to NoInput.
        if (viewModel.queryState.value !is SuggestionResults) {
            viewModel.queryState.value = NoInput.INSTANCE
        }

        val placesFlow = viewModel.routeSearchRepository.searchPlaces(searchText)

        // A new pair is emitted whenever either source emits, using the latest value of the other.
        val combinedFlow = combine(
            viewModel.tooltipState,
            placesFlow,
        ) { showTooltip, outcome -> Pair(showTooltip, outcome) }

        @Suppress("UNCHECKED_CAST")
        val mapResult = ResultMappingEffect(viewModel, null) as suspend (Pair<*, *>) -> Unit
        combinedFlow.collect { mapResult(it) }
    }
}
