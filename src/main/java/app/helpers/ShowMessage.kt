package app.helpers

import android.content.Context
import androidx.compose.material.SnackbarHostState

/**
 * Shows [message] in this snackbar host and suspends until the snackbar is dismissed or times out.
 * [context] is the caller's, which resolved the message.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun SnackbarHostState.showMessage(context: Context, message: String) {
    showSnackbar(message)
}
