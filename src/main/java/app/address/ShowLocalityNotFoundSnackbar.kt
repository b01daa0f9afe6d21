/*
 * Shows the locality-not-found message from string resources in a snackbar, suspending until the
 * snackbar is dismissed.
 */
package app.address

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString as localizedString

suspend fun showLocalityNotFoundSnackbar(snackbarHostState: SnackbarHostState, context: Context) {
    snackbarHostState.showSnackbar(
        message = localizedString(R.string.error_locality_not_found, context)
    )
}
