package app.favorites.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Function/action to show the error snack to inform the user of something went wrong.
 *
 * @param snackbarHostState Used to show the snack message.
 * @param context Used to get the error message string.
 */
internal suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(
        context.getString(R.string.common_error_message)
    )
}
