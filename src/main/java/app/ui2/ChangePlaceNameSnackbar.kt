/*
 * Shows a snackbar with the place name-change message, with the location name inserted as its
 * format argument.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun changePlaceNameSnackbar(
    snackbarState: SnackbarHostState,
    context: Context,
    locationName: String,
) {
    // Suspends until dismissed; there is no action label, so the result is discarded.
    snackbarState.showSnackbar(
        context.getString(
            R.string.favorites_manipulation_place_change_name,
            locationName,
        ),
    )
}
