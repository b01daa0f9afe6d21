package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screens' confirmations, shown in [scope] so they outlive the screen that asks for them.
 * Without an argument, the bookmarked connection reminder dialog's: [kind] 2 the route was
 * bookmarked, 3 its reminders were set, 4 it was bookmarked with reminders, 5 its reminder was
 * cleared. With the name of what was removed (kind 24, the AIDA subscription detail): the
 * subscription was removed from this device.
 */
internal class SnackbarAction(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val kind: Int,
) : () -> Unit, (String) -> Unit {

    override fun invoke() {
        scope.launch {
            when (kind) {
                2 -> RouteBookmarkedSnackbarAction(snackbarHostState, context)(this)
                3 -> RemindersSetSnackbarAction(snackbarHostState, context)(this)
                4 -> RouteBookmarkedSnackbarEffect(snackbarHostState, context)
                else -> ReminderClearedSnackbarEffect(snackbarHostState, context)
            }
        }
    }

    override fun invoke(name: String) {
        scope.launch { ShowDeletionSnackbar(snackbarHostState, context, name) }
    }
}
