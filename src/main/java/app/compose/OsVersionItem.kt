/*
 * Renders one lazy list row showing the device's Android release string, read from
 * Build.VERSION.RELEASE at composition, beside its localized label.
 */
package app.compose

import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.KeyValueView

object OsVersionItem {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        KeyValueView(
            key = stringResource(id = R.string.settings_appinfo_osversion),
            value = Build.VERSION.RELEASE,
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(
                    all = 8.dp
                ),
        )
    }
}
