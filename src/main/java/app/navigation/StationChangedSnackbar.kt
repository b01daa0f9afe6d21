/*
 * Shows a snackbar saying a disturbance alarm's station selection changed, suspending until the
 * snackbar is dismissed.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun StationChangedSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    snackbarHostState.showSnackbar(context.getString(R.string.disturbance_alarm_station_selection_changed))
}
