package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import helpers.ellipsize

/**
 * Shows a snackbar for the deletion of an item.
 * @param snackbarState The state of the snackbar.
 * @param context The context.
 * @param itemName The name of the item.
 */
internal suspend fun ShowDeletionSnackbar(snackbarState: SnackbarHostState, context: Context, itemName: String) {
    // The item name is shortened to fit before it is put into the message, as in the deletion's
    // error message.
    val message = context.getString(
        R.string.aida_deletion_successful,
        ellipsize(context, itemName, false),
    )
    // Suspends until the snackbar is dismissed or times out.
    snackbarState.showSnackbar(message)
}
