/*
 * Shows a placeholder title and description for the empty smex section as one full-width lazy-list
 * item, both strings read from resources.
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
import ui.component.TitleWithDescription

internal object EmptySmexItem {

    @Composable
    operator fun LazyItemScope.invoke() {
        val title = stringResource(R.string.home_smex_empty_title)
        val description = stringResource(R.string.home_smex_empty_description)

        // Padding of 24dp on every side is applied after filling the parent's width, so the text
        // sits inset within the full-width item, drawn in the theme's text colour.
        TitleWithDescription(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(24.dp),
            title = title,
            description = description,
            color = HvvTheme.colors.textColor.toComposeColor()
        )
    }
}
