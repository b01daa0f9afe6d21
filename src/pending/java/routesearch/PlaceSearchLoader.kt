/*
 * Refreshes the view model's tooltip flag by asking the tooltip repository whether the given
 * tooltip config should show.
 */
package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import tooltip.TooltipConfig

class PlaceSearchLoader(
    private val viewModel: RouteSearchViewModel,
    private val tooltipConfigRequest: TooltipConfig,
) {

    suspend fun start() {
        viewModel.tooltipState.value = viewModel.tooltipRepository.shouldShowTooltip(tooltipConfigRequest)
    }
}
