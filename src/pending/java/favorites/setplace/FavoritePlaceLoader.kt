/*
 * Searches favorite places and feeds each (save-enabled, results) pair to PlaceStateCollector.
 * saveEnabledState is first seeded from the address tooltip check, Loading is shown unless a
 * SelectAction is current, and a null query becomes an empty string. collectLatest cancels
 * unfinished handling once a newer pair arrives.
 */
package favorites.setplace

import app.search.PlaceType
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import tooltip.UseAddressTooltip

private suspend fun FavoritePlaceLoader(
    viewModel: SetFavoritePlaceViewModel,
    query: String?,
) {
    viewModel.saveEnabledState.value = viewModel.tooltipRepository.shouldShowTooltip(UseAddressTooltip)

    if (viewModel.placeState.value !is PlaceState.SelectAction) {
        viewModel.placeState.value = PlaceState.Loading
    }

    val inputPlace =
        query ?: ""

    val type = listOf(PlaceType.Favorite)

    combine(
        viewModel.saveEnabledFlow,
        viewModel.localityRepository.searchPlaces(inputPlace, type)
    ) { isSaveEnabled, placeResult ->
        isSaveEnabled to placeResult
    }.collectLatest(PlaceStateCollector(viewModel))
}
