/*
 * Forwards every event from the dialog view model's events flow to a ReminderSnackbarCollector
 * built with the dialog's callbacks, scope, snackbar host and context. The collector is cast
 * unchecked to a suspending handler of SnackbarAction. invoke suspends for as long as the
 * collection runs.
 */
package app.bookmark.reminder

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope

internal class ReminderEventCollector(
    private val model: BookmarkedConnectionReminderDialogViewModel,
    private val scope: CoroutineScope,
    private val onRemindLater: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val handle = ReminderSnackbarCollector(scope, onRemindLater, onDismiss, onConfirm, snackbarHostState, context, null)
            as suspend (SnackbarAction) -> Unit
        model.events.collect { handle(it) }
    }
}
