package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.util.ComposableHelpers
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Shows a snackbar for the deletion of an item.
 * @param snackbarState The state of the snackbar.
 * @param context The context.
 * @param itemName The name of the item.
 */
internal suspend fun ShowDeletionSnackbar(snackbarState: SnackbarHostState, context: Context, itemName: String) {
    // The item name is colored with dark-theme colors off before being inserted into the formatted
    // message.
    val message = context.getString(
        R.string.aida_deletion_successful,
        ComposableHelpers.aida_coloredEnrichFavoritePlaceName(context, itemName, useLightColors = false),
    )
    // Suspends until the snackbar is dismissed or times out.
    snackbarState.showSnackbar(message)
}
