/*
 * Shows a circular, tinted icon for a favourite line that switches between a rearrange glyph and
 * an edit glyph. Its accessibility text follows the same switch. Only the edit variant is given a
 * click handler, and that handler passes the line to onClick. The rearrange variant is purely
 * visual here.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.LocalColors
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import app.compose.util.applyIf
import app.compose.util.withSpSize

@Composable
fun FavoriteLineEditIcon(
    rearrange: Boolean,
    onClick: (FavoriteLine) -> Unit,
    line: FavoriteLine
) {
    // The drawable and the spoken description are picked from the same flag, so what screen
    // readers announce always matches the glyph shown.
    val icon = if (rearrange) R.drawable.ic_rearrange else R.drawable.ic_edit
    val contentDescription = stringResource(
        if (rearrange) R.string.a11y_rearrange else R.string.a11y_edit
    )
    Image(
        painter = painterResource(id = icon),
        contentDescription = contentDescription,
        modifier = Modifier
            .clip(CircleShape)
            .applyIf(!rearrange) {
                clickable { onClick(line) }
            }
            .padding(8.dp)
            .withSpSize(24),
        colorFilter = ColorFilter.tint(LocalColors.current.content),
    )
}
