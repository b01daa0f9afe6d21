/*
 * Handles the confirm press of the bookmarked connection reminder dialog: it records the chosen
 * timing in analytics, then either starts a permission request or saves the reminder. The
 * analytics event reads the Compose reminder state, but the branch is decided by the view model's
 * reminderDefaults, so the two sources can differ. On the save path, saveAsDefaultState picks
 * between a background save of the defaults plus the schedule and a direct reminder evaluation
 * followed by dismissal.
 */
package app.bookmark.reminder

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.ui.event.ChangeTiming
import app.util.wrapInDefaultBlock
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.host.OnboardingHostActions
import permission.PermissionLauncher

internal class ReminderConfirmAction(
    private val analyticsViewModel: AnalyticsViewModel,
    private val viewModel: BookmarkedConnectionReminderDialogViewModel,
    private val argument: DialogBookmarkedConnectionReminderArgument,
    private val onDismiss: () -> Unit,
    private val onShowMessage: (Boolean) -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val reminderState: State<ReminderTiming>,
    private val saveAsDefaultState: State<Boolean>,
    private val context: Context,
    private val labels: String,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val defaults = reminderState.value
        // The event is tracked before any branch, so it fires on the permission path too.
        analyticsViewModel.analytics.trackEvent(
            ChangeTiming(defaults.minutesPriorChange, defaults.minutesPriorStart),
        )

        val value = viewModel.reminderDefaults.value
        // A time in either field (not -1) sends the user through the permission request instead of
        // saving; only both on -1 save directly.
        if (value.minutesPriorStart != -1 || value.minutesPriorChange != -1) {
            // This path returns early: nothing is saved, onDismiss is not called and onShowMessage
            // is skipped.
            PermissionLauncher.launch(
                permissionLauncher,
                OnboardingHostActions(context, labels, scope, viewModel, argument, snackbarHostState, 3),
            )
            return
        }

        if (saveAsDefaultState.value) {
            val info = argument.scheduleInfo
            // The save runs in the view model's scope, so it is not tied to this click, and the
            // dialog is not dismissed on this branch.
            viewModel.viewModelScope.launch(viewModel.wrapInDefaultBlock()) {
                ScheduleSaveTask(viewModel, info)()
            }
        } else {
            viewModel.evaluateReminder(argument.scheduleInfo)
            onDismiss()
        }
        // Reached on both save branches, after the save is launched or the dialog dismissed.
        onShowMessage(false)
    }
}
