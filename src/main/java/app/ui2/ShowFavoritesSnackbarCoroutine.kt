/*
 * Shows a snackbar announcing a newly favorited line by formatting the line's name into a
 * localized string; showSnackbar suspends until the snackbar is dismissed or times out.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.manipulation.LineManipulation

suspend fun ShowFavoritesSnackbarCoroutine(
    snackbarHostState: SnackbarHostState,
    context: Context,
    favoriteHolder: LineManipulation
) {
    val message = context.getString(
        R.string.favorites_new_line_title,
        favoriteHolder.line.name
    )
    snackbarHostState.showSnackbar(message)
}
