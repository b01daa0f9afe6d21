package app.home.dashboard

import android.content.Context
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.SelectionDialogState
import dashboard.PlaceSelectionCoroutine
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows a favourite place's [options] in the selection dialog and runs the one picked, matched by
 * its label: change the place, rename it, delete it (home and work keep their slot and lose their
 * location, another favourite goes) or set the place of a home or work favourite that has none.
 * Dismissing the dialog does nothing.
 */
suspend fun showFavoritePlaceActions(
    selectionDialogState: SelectionDialogState,
    options: ImmutableList<String>,
    context: Context,
    onEditLocation: (Place) -> Unit,
    place: Place,
    onEditName: (Place) -> Unit,
    onSetPlace: (Place) -> Unit,
    viewModel: DashboardViewModel,
) {
    val selection = selectionDialogState.showSelection(options) as? IndexedSelection ?: return
    when (selection.optionLabel) {
        context.getString(R.string.favorites_edit_location) -> onEditLocation(place)
        context.getString(R.string.favorites_edit_name) -> onEditName(place)
        context.getString(R.string.favorite_location_edit_action_delete) -> PlaceSelectionCoroutine(place, viewModel).run()
        context.getString(R.string.favorites_set_special_favorite_place) -> onSetPlace(place)
    }
}
