/*
 * Renders a padded switch row for turning high contrast on or off, showing the given checked state
 * and passing each toggle to the update callback.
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
import ui.component.Switch

private class HighContrastEnableItem(
    private val loadState: Boolean,
    private val updateState: (Boolean) -> Unit,
) {
    @Composable
    fun invoke(modifier: LazyItemScope) {
        // The handler is remembered per callback, so recompositions with the same callback reuse
        // one lambda instance.
        Switch(
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp,
            ),
            text = stringResource(R.string.settings_high_contrast_enable),
            checked = loadState,
            onCheck = remember(updateState) { { checked: Boolean -> updateState(checked) } },
        )
    }
}
