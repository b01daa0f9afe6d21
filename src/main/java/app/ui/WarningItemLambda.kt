/*
 * Draws a fixed warning item for a lazy list: a requirement block with 16 dp horizontal padding
 * and a title and message read from string resources. The item scope parameter is not read, so
 * every call draws the same content.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.Requirement

/** List item warning that the station sequence is indistinguishable. */
internal object WarningItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Requirement(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(R.string.disturbance_alarm_station_sequence_indistinguishable_warning_title),
            message = stringResource(R.string.disturbance_alarm_station_sequence_indistinguishable_warning_message),
        )
    }
}
