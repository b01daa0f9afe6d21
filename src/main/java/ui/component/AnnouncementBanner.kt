package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.collections.immutable.ImmutableList

/**
 * The strip of announcements under a schedule card: a warning icon with the one announcement's
 * summary (its description when it has none), or the "show n announcements" text for several.
 * [padding] leaves room for the card that overlaps the banner's top; [compact] keeps the text to
 * one line. A tap hands the first announcement to [onClick].
 */
@Composable
fun AnnouncementBanner(
    modifier: Modifier = Modifier,
    announcements: ImmutableList<AnnouncementInfo>,
    padding: PaddingValues,
    shape: Shape,
    compact: Boolean,
    onClick: (AnnouncementInfo) -> Unit = {},
) {
    val first = announcements.firstOrNull() ?: return
    val text = if (announcements.size == 1) {
        first.summary ?: first.description
    } else {
        pluralStringResource(R.plurals.announcements_show, announcements.size, announcements.size)
    }
    Row(
        modifier = modifier
            .background(color = HvvTheme.colors.announcementBackground, shape = shape)
            .clickable("AnnouncementBanner.content") { onClick(first) }
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative: the text says what the icon shows.
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            color = HvvTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (compact) 1 else 2,
            style = HvvTheme.typographies.caption5,
        )
    }
}
