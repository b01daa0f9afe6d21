package routesearch

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import tooltip.UseAddressTooltip

class SearchAction(
    private val viewModel: RouteSearchViewModel,
    private val actionId: Int,
) : () -> Unit {

    override fun invoke() = performAction()

    /**
     * Ids 0 (the fields' swap button) and 1 are fixed actions; any other id, negative ones too,
     * loads favorites.
     */
    fun performAction() {
        when (actionId) {
            0 -> {
                viewModel.swapLocations()
                // An empty query restarts the search.
                viewModel.search("")
            }
            1 -> {
                viewModel.dismissTooltip(UseAddressTooltip)
            }
            else -> {
                viewModel.onLoadFavorites()
            }
        }
    }
}
