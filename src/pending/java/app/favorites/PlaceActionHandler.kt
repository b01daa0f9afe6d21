/*
 * Wraps place handling in a (Place) -> Unit callback that holds every dependency, so callers hand
 * over only the place. Both invoke and handlePlace forward to dispatchPlaceAction with the stored
 * context, scope, dialog state, view models and callbacks.
 */
package app.favorites

import android.content.Context
import app.screen.lambdas.SelectionDialogState
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope

class PlaceActionHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val repository: SelectionDialogState,
    private val placesViewModel: FavoritePlacesViewModel,
    private val analyticsViewModel: AnalyticsViewModel,
    private val onEditLocation: (Place) -> Unit,
    private val onEditName: (Place) -> Unit,
    private val onDelete: (Place) -> Unit,
    private val onAction: (Place, FavoritePlaceFactory.PlaceAction?) -> Unit,
) : (Place) -> Unit {

    /**
     * Lets the handler be passed wherever a place callback is expected.
     */
    override fun invoke(place: Place) {
        handlePlace(place)
    }

    fun handlePlace(place: Place) {
        // Each stored value is passed unchanged; only the place differs between calls.
        dispatchPlaceAction(
            context = context,
            scope = scope,
            repository = repository,
            placesViewModel = placesViewModel,
            analyticsViewModel = analyticsViewModel,
            place = place,
            onEditLocation = onEditLocation,
            onEditName = onEditName,
            onDelete = onDelete,
            onAction = onAction,
        )
    }
}
