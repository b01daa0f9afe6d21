/*
 * Shows a snackbar with a fixed text confirming that the bookmarked connection's reminder was
 * cleared, suspending until the snackbar is dismissed.
 */
package app.route.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.FlowUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun ReminderClearedSnackbar(
    label: SnackbarHostState,
    context: Context,
) {
    val message = context.getString(R.string.route_bookmarked_connection_reminder_cleared)
    label.showSnackbar(message)
}
