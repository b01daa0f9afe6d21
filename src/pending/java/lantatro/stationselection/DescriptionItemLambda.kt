/*
 * Shows the station selection description text as a lazy list item, with 24 dp padding on all
 * sides and the theme's copy1 text style.
 */
package lantatro.stationselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aj.e0_2
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

internal object DescriptionItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Read through stringResource, so the text follows the current configuration's locale.
        val description = stringResource(R.string.disturbance_alarm_station_selection_description)
        Text(
            text = description,
            modifier = Modifier.padding(24.dp),
            color = e0_2.v(HvvTheme.colors.textColor),
            style = HvvTheme.typographies.copy1
        )
    }
}
