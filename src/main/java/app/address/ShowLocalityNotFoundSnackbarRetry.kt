/*
 * Shows the locality-not-found text, resolved from string resources through the context, in a
 * snackbar and suspends until it is dismissed.
 */
package app.address

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString as localizedString

suspend fun showLocalityNotFoundSnackbarRetry(snackbarHostState: SnackbarHostState, context: Context) {
    snackbarHostState.showSnackbar(
        message = localizedString(R.string.error_locality_not_found, context)
    )
}
