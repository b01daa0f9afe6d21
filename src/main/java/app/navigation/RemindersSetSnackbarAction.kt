/*
 * Shows the route_bookmarked_reminders_set message in a snackbar without an action. Invoking it
 * suspends until the snackbar is dismissed.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

internal class RemindersSetSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        snackbarHostState.showSnackbar(context.getString(R.string.route_bookmarked_reminders_set))
    }
}
