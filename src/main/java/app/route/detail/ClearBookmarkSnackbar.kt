/*
 * Shows a snackbar saying a bookmark was cleared, choosing a text that also mentions reminders
 * when the state says one had been set.
 */
package app.route.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.FlowUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun ClearBookmarkSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
    bookmarkState: DefaultDismissAction,
) {
    // The cast throws ClassCastException for any state that is not a ReminderRemoved.
    val hadReminders = (bookmarkState as ReminderRemoved)
    val message = if (hadReminders.wasReminderSet) {
        context.getString(R.string.route_bookmark_cleared_with_reminders)
    } else {
        context.getString(R.string.route_bookmark_cleared)
    }
    snackbarHostState.showSnackbar(message)
}
