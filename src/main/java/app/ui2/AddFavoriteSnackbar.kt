/*
 * Shows a snackbar confirming that a place was added, with the location name filled into the
 * localized favorites message.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun addFavoriteSnackbar(
    snackbarState: SnackbarHostState,
    context: Context,
    locationName: String,
) {
    // Suspends until the snackbar is dismissed; no action label is given, so the result is not
    // needed.
    snackbarState.showSnackbar(
        context.getString(
            R.string.favorites_manipulation_place_add,
            locationName,
        ),
    )
}
