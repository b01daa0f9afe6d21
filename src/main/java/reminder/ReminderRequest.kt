package reminder

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.hvv.common.isNotificationChannelEnabled
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs once the notification permission is settled for a bookmarked connection's reminder
 * (OnboardingHostActions mode 3): with the notification channel [channelId] switched on the
 * reminder is scheduled; with it off nothing is scheduled and the snackbar says why.
 */
fun onReminderRequested(
    context: Context,
    channelId: String,
    scope: CoroutineScope,
    viewModel: BookmarkedConnectionReminderDialogViewModel,
    argument: DialogBookmarkedConnectionReminderArgument,
    snackbarHostState: SnackbarHostState,
) {
    if (context.isNotificationChannelEnabled(channelId)) {
        viewModel.evaluateReminder(argument.scheduleInfo)
    } else {
        scope.launch {
            snackbarHostState.showSnackbar(
                context.getString(R.string.label_dialog_error_reminder_disabled_notifications)
            )
        }
    }
}
