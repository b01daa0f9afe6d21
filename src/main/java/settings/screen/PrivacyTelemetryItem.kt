/*
 * Renders the map-telemetry privacy toggle as a lazy list item: a padded multi-line setting with a
 * title, two info texts and the checked state from the constructor, whose changes go to the update
 * callback.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.MultiLineSetting

class PrivacyTelemetryItem(
    private val loadState: Boolean,
    private val updateState: (Boolean) -> Unit,
) {
    @Composable
    fun invoke(modifier: LazyItemScope) {
        // The change handler is remembered keyed on the callback, so recompositions reuse one
        // lambda until a different callback is passed.
        MultiLineSetting(
            modifier = Modifier.padding(24.dp),
            title = stringResource(R.string.settings_privacy_map_telemetry),
            subtitle = stringResource(R.string.settings_privacy_map_telemetry_info_1),
            footnote = stringResource(R.string.settings_privacy_map_telemetry_info_2),
            checked = loadState,
            onCheckedChange = remember(updateState) { { checked: Boolean -> updateState(checked) } },
        )
    }
}
