package app.bookmark.reminder

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.collectFlow
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Bridges the dialog's event flow to snackbar handling, passing the three dialog callbacks through
 * unchanged.
 */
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
        // Suspends for the whole collection, so the caller's coroutine stays busy until the event
        // flow completes.
        model.eventFlow.collectFlow(
            ReminderSnackbarCollector(
                scope = scope,
                onRemindLater = onRemindLater,
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                snackbarHostState = snackbarHostState,
                context = context
            )
        )
    }
}
