/*
 * Suspends while a snackbar says an alarm cannot be added while notifications are disabled, and
 * returns once that snackbar is dismissed or times out.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

private class DisabledNotificationsJob(
    private val snackbarState: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        snackbarState.showSnackbar(
            context.getString(R.string.disturbance_alarm_cannot_add_when_notifications_disabled),
        )
    }
}
