package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bookmarked connection reminder dialog's confirmations, shown in [scope] so they outlive the
 * dialog: [kind] 2 the route was bookmarked, 3 its reminders were set, 4 it was bookmarked with
 * reminders, 5 its reminder was cleared.
 */
internal fun SnackbarAction(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    kind: Int,
): () -> Unit = {
    scope.launch {
        when (kind) {
            2 -> RouteBookmarkedSnackbarAction(snackbarHostState, context)(this)
            3 -> RemindersSetSnackbarAction(snackbarHostState, context)(this)
            4 -> RouteBookmarkedSnackbarEffect(snackbarHostState, context)
            else -> ReminderClearedSnackbarEffect(snackbarHostState, context)
        }
    }
}
