/*
 * Draws one footnote line as a padded row holding a small icon and its text, both aligned to the
 * top. Callers may change the text colour and the icon, but the icon's tint is always the theme's
 * warning colour whatever color is passed. With defaults the row shows the footnote warning icon
 * beside secondary-coloured text.
 */
package ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.compose.util.withSpSize

@Composable
fun SectionLineFootnote(
    modifier: Modifier = Modifier,
    value: String,
    color: Color = HvvTheme.colors.textSecondary,
    @DrawableRes icon: Int = R.drawable.ic_warning_footnote,
) {
    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the text.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.withSpSize(16),
            colorFilter = ColorFilter.tint(color = HvvTheme.colors.warning),
        )
        // The 1.dp top padding sets the text slightly below the top edge it shares with the icon.
        Text(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 1.dp,
            ),
            text = value,
            color = color,
            style = HvvTheme.typography.info,
        )
    }
}
