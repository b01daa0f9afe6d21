/*
 * Shows a snackbar announcing that a disturbance alarm was added, with the alarm line's name
 * formatted into the message.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.parcel.Line
import strings.getFormatted
import de.eos.uptrade.android.fahrinfo.hamburg.R

suspend fun AlarmAddedSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context,
    alarm: Line
) {
    snackbarHostState.showSnackbar(
        context.getFormatted(
            R.string.disturbance_alarm_added,
            alarm.name
        )
    )
}
