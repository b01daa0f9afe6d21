package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.resources.ResourceStrings
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun changePlaceNameSnackbar(
    snackbarState: SnackbarHostState,
    context: Context,
    locationName: String,
) {
    // Suspends until the snackbar is dismissed; no action label is shown, so undo is not offered.
    snackbarState.showSnackbar(
        ResourceStrings.formatString(
            context = context,
            resource = R.string.favorites_manipulation_place_change_name,
            locationName,
        ),
    )
}
