/*
 * Shows a snackbar with the location-error text and suspends until it is dismissed.
 */
package app.map.ui

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

class LocationErrorSnackbarJob(private val snackbarHostState: SnackbarHostState, private val context: Context) {
    suspend fun run() {
        snackbarHostState.showSnackbar(message = context.getString(R.string.common_error_location))
    }
}
