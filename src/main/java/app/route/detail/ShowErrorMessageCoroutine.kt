/*
 * Suspend block that shows the common error message in a snackbar, reading the text from string
 * resources each time it runs.
 */
package app.route.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

private class ShowErrorMessageCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val message = context.getString(R.string.common_error_message)
        // showSnackbar suspends until the snackbar is dismissed or times out, so this block
        // finishes only then.
        snackbarHostState.showSnackbar(message)
    }
}
