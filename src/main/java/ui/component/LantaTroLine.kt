/*
 * Draws a full-width clickable row with an image painted from the line, a title and a caption from
 * string resources, and an edit icon. Tapping the row or the icon passes the same line to the one
 * callback.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme as MaterialTheme2
import app.helpers.coilImagePainter
import app.modifier.clickable
import app.color.highEmphasis
import app.color.mediumEmphasis
import app.compose.util.withSpSize
import app.parcel.Line

// ── Activated state ──

@Composable
fun LantaTroLineActivated(
    modifier: Modifier = Modifier,
    line: Line,
    onClick: (Line) -> Unit = {},
) {
    // This local alias serves as a remember key, so the cached click lambdas are rebuilt whenever
    // a new callback or a new line arrives.
    val onClickCallback = onClick
    // The modifier order matters here: clickable comes before padding, so the padded edges are
    // part of the tap area too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                tag = "LantaTro.line",
                onClick = remember(line, onClickCallback) { { onClickCallback(line) } },
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is pinned to the top with a 2dp offset, while the row centers every other
        // child vertically.
        Image(
            modifier = Modifier
                .align(Alignment.Top)
                .padding(top = 2.dp)
                .size(44.dp),
            painter = coilImagePainter(line),
            contentDescription = null,
        )
        // weight(1f) gives the texts all the width the image and icon leave over, and that limit
        // lets the ellipsis cut them.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
        ) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.notifications_tab_disturbance),
                color = MaterialTheme2.colors.foreground.highEmphasis(),
                style = MaterialTheme2.typographies.body,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The row pads only horizontally, so this text's 16dp bottom padding and the title's
            // 16dp top padding set the row's height.
            Text(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                text = stringResource(R.string.common_set_up),
                color = MaterialTheme2.colors.foreground.mediumEmphasis(),
                style = MaterialTheme2.typographies.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.End,
            )
        }
        // The icon has its own clickable after the circular clip, and its 8dp padding widens the
        // tap area around the withSpSize(24) glyph. It calls the same callback with the same line
        // as the row.
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null,
            tint = MaterialTheme2.colors.foreground.highEmphasis(),
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    tag = "LantaTroLine.edit",
                    onClick = remember(onClickCallback, line) { { onClickCallback(line) } },
                )
                .padding(8.dp)
                .withSpSize(24),
        )
    }
}
