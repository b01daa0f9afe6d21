/*
 * Suspends while the snackbar host shows the declined-notification message. The text is read from
 * resources through the given context, so the job must be invoked from a coroutine.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.showMessage
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

class DeclinedToastJob(
    private val snackbarState: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snackbarState.showMessage(context, context.getString(R.string.aida_toast_notification_declined))
    }
}
