/*
 * Renders an announcement banner: a row on the theme's announcement background with a decorative
 * warning icon followed by the message text. Tapping the row, when enabled, hands the whole info
 * list to onClick rather than a single entry.
 */
package ui.component

import aj.v
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import app.modifier.clickable as taggedClickable
import app.route.compose.HvvTheme as MaterialTheme2
import app.compose.util.spToDp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.flow2.h
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

@Composable
fun AnnouncementInfoContent(
    enabled: Boolean,
    padding: PaddingValues,
    onClick: (AnnouncementList<AnnouncementInfo>) -> Unit,
    info: AnnouncementList<AnnouncementInfo>,
    message: String
) {
    // The modifiers run background, then the tagged click, then padding, so the coloured area and
    // the touch target include the padding, which only insets the icon and text.
    Row(
        modifier =
            Modifier
                .background(MaterialTheme2.colors.announcementBackground)
                .taggedClickable(
                    tag = "Announcement.info",
                    enabled = enabled,
                    onClick = { onClick(info) },
                ).padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // There is no content description, so the message text carries the meaning for
        // accessibility.
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = h(16, Modifier),
        )
        // The top offset is given in sp through spToDp, and the text colour and style come from
        // the theme.
        Text(
            modifier =
                Modifier
                    .padding(start = 8.dp, top = spToDp(1.sp)),
            text = message,
            color = MaterialTheme2.colors.announcementText.v,
            style = MaterialTheme2.typographies.announcement,
        )
    }
}
