/*
 * Renders one lazy-list row with the contact subline text, using the theme's subline colour and
 * headline4 style, stretched to the list's width with 8 dp side padding.
 */
package app.screen.tracking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

object ContactSublineItem {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val text = stringResource(id = R.string.settings_contact_subline)
        val color = HvvTheme.colors.subline
        val style = HvvTheme.typographies.headline4
        // fillParentMaxWidth exists only on LazyItemScope, so the Text is built inside that
        // receiver. It sizes the row to the list's own width rather than to the item's measured
        // constraints.
        with(lazyItemScope) {
            Text(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 8.dp),
                text = text,
                color = color,
                style = style
            )
        }
    }
}
