package routesearch

import collectors.TooltipPlacesCombiner
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import flowutil.collectFlow
import flowutil.combine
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

        // Existing suggestions stay visible while the new search runs; any other state is reset to
        // NoInput.
        if (viewModel.queryState.value !is SuggestionResults) {
            viewModel.queryState.value = NoInput.INSTANCE
        }

        val placesFlow = viewModel.routeSearchRepository.searchPlaces(searchText)

        // Each tooltip change or new places emission remakes the combined value, so dismissing the
        // tooltip updates the shown results.
        val combinedFlow = combine(
            viewModel.tooltipState,
            placesFlow,
            TooltipPlacesCombiner(1, null)
        )

        // Suspends while the combined flow emits, mapping each value into view model state.
        collectFlow(combinedFlow, ResultMappingEffect(viewModel, null))
    }
}
