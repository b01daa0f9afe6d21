/*
 * Renders one lazy list row pairing the build date label with a fixed string value, spanning the
 * parent's full width with 8 dp padding on all sides.
 */
package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.KeyValueView

object BuildDateItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        KeyValueView(
            key = stringResource(id = R.string.settings_appinfo_builddate),
            value = "19.03.2024 12:00:03",
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(
                    all = 8.dp
                ),
        )
    }
}
