/*
 * Shows the high-contrast setting as a non-interactive multi-line row: a fixed title and an
 * explanatory subtitle whose text depends on one flag.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.MultiLineSetting

private class HighContrastItem(
    private val loadState: Boolean,
) {
    @Composable
    fun invoke(modifier: LazyItemScope) {
        // When the flag is true the dark-mode variant of the info text is chosen, otherwise the
        // plain one.
        val infoTextRes = if (loadState) {
            R.string.settings_high_contrast_info_dark_mode
        } else {
            R.string.settings_high_contrast_info
        }
        MultiLineSetting(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp, bottom = 8.dp),
            title = stringResource(R.string.settings_high_contrast_title),
            subtitle = stringResource(infoTextRes),
        )
    }
}
