/*
 * Renders a clickable settings row with a title, an optional subtitle and a trailing right-arrow
 * icon. Tapping anywhere on the row calls onClick. The text column takes the remaining width, so
 * the arrow stays at the end. Colors and text styles come from HvvTheme, imported as
 * MaterialTheme2.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme as MaterialTheme2
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun SubScreenSetting(modifier: Modifier = Modifier, title: String, subtitle: String? = null, onClick: () -> Unit = {}) {
    // Click handling sits on the Row, so the text and the arrow share one click target.
    Row(modifier = modifier.clickable(
            tag = "SubScreenSetting.content",
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically) {
        // The weight(1f) call gives the column all width left after the arrow, so a long title
        // wraps before the arrow instead of pushing it away.
        Column(modifier = Modifier.padding(vertical = 16.dp).padding(start = 24.dp).weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            Text(text = title,
                color = MaterialTheme2.colors.foreground,
                style = MaterialTheme2.typographies.titleStyle
            )
            // A null subtitle adds no second Text and no 12dp gap, so the row is shorter.
            if (subtitle != null) {
                Text(text = subtitle,
                    color = MaterialTheme2.colors.foreground,
                    modifier = Modifier.padding(top = 12.dp),
                    style = MaterialTheme2.typographies.subtitleStyle
                )
            }
        }
        // A null contentDescription marks the arrow as decorative. With its padding, the arrow
        // takes 64dp of width (16 + 24 + 24) and 56dp of height (16 + 24 + 16).
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme2.colors.foreground),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 24.dp, bottom = 16.dp).size(24.dp)
        )
    }
}
