/*
 * Renders one tappable row: a small warning icon followed by text giving the number of station
 * announcements in the right plural form. The whole row, background included, is the click target,
 * and the text is cut to two lines.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.modifier.clickable as clickableTagged

/**
 * Show text that there are announcements for stations.
 *
 * @param count Number of announcement to display.
 */
@Composable
fun StationAnnouncements(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit = {}
) {
    // Background and click handling are applied before padding, so the 8.dp padding lies inside
    // the coloured, clickable area. The tag string goes to the app's own clickable helper,
    // imported under another name so it does not clash with the standard clickable.
    Row(
        modifier
            .background(HvvTheme.colors.background)
            .clickableTagged("StationAnnouncements.content", onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description because the text next to it carries the meaning.
        Image(
            painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // count is given twice: first to choose the plural form, then as the format argument. For
        // example, 3 picks the plural form and puts 3 into it.
        Text(
            pluralStringResource(
                R.plurals.announcements_show,
                count,
                count
            ),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = HvvTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HvvTheme.typographies.caption5
        )
    }
}
