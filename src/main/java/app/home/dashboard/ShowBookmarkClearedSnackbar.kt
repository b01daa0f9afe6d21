/*
 * Tells the user in a snackbar that the route bookmark was cleared, suspending until the snackbar
 * is dismissed.
 */
package app.home.dashboard

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString

suspend fun showBookmarkClearedSnackbar(snackbarHostState: SnackbarHostState, context: Context) {
    snackbarHostState.showSnackbar(message = resourceString(R.string.route_bookmark_cleared, context))
}
