/*
 * Shows the common error message from string resources in a snackbar, suspending until the
 * snackbar is dismissed.
 */
package app.address

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import strings.resourceString as localizedString

suspend fun showCommonErrorSnackbar(snackbarHostState: SnackbarHostState, context: Context) {
    snackbarHostState.showSnackbar(
        message = localizedString(R.string.common_error_message, context)
    )
}
