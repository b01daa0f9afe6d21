/*
 * Shows a removal snackbar for a place with an undo action. The message text depends on the
 * place's favorite type. If undo is tapped, the same place is added back through the app view
 * model; otherwise nothing happens.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.places.FavoriteBase
import app.manipulation.PlaceManipulation
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel

suspend fun removePlaceSnackbar(
    snackbarState: SnackbarHostState,
    favoriteItem: PlaceManipulation,
    context: Context,
    locationName: String,
    accountViewModel: AppViewModel,
) {
    // A favoriteType that is a FavoriteBase gets the address-removed message; any other type gets
    // the generic place-removed message. Both use the location name as their format argument.
    val message = when (favoriteItem.place.favoriteType) {
        is FavoriteBase -> context.getString(
            R.string.favorites_manipulation_place_addr_removed,
            locationName
        )
         else -> context.getString(
             R.string.favorites_manipulation_place_remove,
             locationName
        )
    }

    val textButton = context.getString(
        R.string.common_undo)

    // Suspends until the undo action is tapped or the snackbar is dismissed.
    val snackbarResult = snackbarState.showSnackbar(
        message = message,
        actionLabel = textButton
    )

    when (snackbarResult) {
        SnackbarResult.ActionPerformed -> {
            // Undo re-adds favoriteItem.place exactly as it was held by the manipulation.
            accountViewModel.addPlace(favoriteItem.place)
        }

        // On dismissal the removal stands.
        SnackbarResult.Dismissed -> { /* nothing to do */
        }
    }
}
