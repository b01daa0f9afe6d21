/*
 * Draws a key-value row for the environment, whose value is always the literal "live" shown with a
 * capital first letter.
 */
package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.util.Locale
import ui.component.KeyValueView

internal object LiveEnvironmentItem {
    @Composable
    fun LazyItemScope.renderItem() {
        KeyValueView(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(8.dp),
            key = stringResource(R.string.settings_appinfo_environment),
            value = "live".replaceFirstChar {
                // Only a lowercase first character is titlecased with the default locale, so
                // "live" becomes "Live"; other characters are kept as they are.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        )
    }
}
