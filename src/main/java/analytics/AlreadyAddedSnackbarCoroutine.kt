/*
 * Suspends to show the already-added message, resolved from string resources through the given
 * context, in a snackbar.
 */
package analytics

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString as resolveString

class AlreadyAddedSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val message = resolveString(R.string.favorites_line_already_added, context)
        // Returns only once the snackbar is dismissed.
        snackbarHostState.showSnackbar(message)
    }
}
