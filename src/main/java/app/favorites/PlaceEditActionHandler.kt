/*
 * Lets the user pick an edit action for one favorite place in a selection dialog and carries it
 * out. handle suspends on the dialog, matches the chosen label against localized strings and logs
 * an analytics event. It then calls the location or name callback, or starts a deletion in the
 * places view model's scope.
 */
package app.favorites

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.screen.lambdas.SelectionDialogState
import app.ui.event.FavoriteDeleteClick
import app.ui.event.NameEditClick
import app.ui.event.AddressEditClick
import app.places.FavoriteBase
import app.util.wrapInDefaultBlock
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import kotlinx.coroutines.launch

class PlaceEditActionHandler(
    private val repository: SelectionDialogState,
    private val source: AnnouncementList<String>,
    private val context: Context,
    private val analyticsViewModel: AnalyticsViewModel,
    private val onEditLocation: (Place) -> Unit,
    private val place: Place,
    private val onEditName: (Place) -> Unit,
    private val placesViewModel: FavoritePlacesViewModel,
) {
    /**
     * Must be called from a coroutine; it returns once the action is dispatched, not when a
     * deletion finishes.
     */
    suspend fun handle() {
        val selection = repository.showSelection(source)
        // Dismissing the dialog ends here with nothing tracked.
        if (selection is NoSelection) return
        // Matching is by label text, so an option whose label equals none of the three strings
        // does nothing.
        if (selection is IndexedSelection) when (selection.optionLabel) {
            context.getString(R.string.favorites_edit_location) -> {
                analyticsViewModel.analytics.trackEvent(AddressEditClick.INSTANCE)
                onEditLocation(place)
            }
            context.getString(R.string.favorites_edit_name) -> {
                analyticsViewModel.analytics.trackEvent(NameEditClick.INSTANCE)
                onEditName(place)
            }
            context.getString(R.string.favorite_location_edit_action_delete) -> {
                analyticsViewModel.analytics.trackEvent(FavoriteDeleteClick.INSTANCE)
                // The delete path depends on the favorite type: FavoriteBase places go through
                // FavoritePlaceSaver, all others through PlaceSaveCoroutine.
                if (place.favoriteType is FavoriteBase) {
                    placesViewModel.viewModelScope.launch(placesViewModel.wrapInDefaultBlock()) { placesViewModel.FavoritePlaceSaver(place) }
                } else {
                    placesViewModel.viewModelScope.launch(placesViewModel.wrapInDefaultBlock()) { PlaceSaveCoroutine(placesViewModel, place).run() }
                }
            }
        }
    }
}
