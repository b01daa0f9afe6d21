/*
 * Draws the smex section's headline as a full-width lazy-list item in the theme's text colour.
 */
package dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.color.toComposeColor
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.headline

internal object SmexTitleItem {

    @Composable
    operator fun LazyItemScope.invoke() {
        val title = stringResource(R.string.home_smex_title)
        // The bottom padding of 5dp, much smaller than the 24dp top, keeps the headline closer to
        // the item below it than to the one above.
        headline(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 5.dp),
            text = title,
            color = HvvTheme.colors.textColor.toComposeColor(),
        )
    }
}
