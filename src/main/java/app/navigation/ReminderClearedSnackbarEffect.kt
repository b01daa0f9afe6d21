package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.FlowUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** Shows the snackbar saying that the bookmarked route's connection reminder was cleared. */
internal suspend fun ReminderClearedSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // The caller waits as long as showSnackbar does, because this runs in a suspend function.
    snackbarHostState.showSnackbar(
        context.getString(R.string.route_bookmarked_connection_reminder_cleared)
    )
}
