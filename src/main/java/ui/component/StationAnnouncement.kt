/*
 * Composable card for a station announcement. It shows a title chosen by the announcement reason,
 * the affected line names as subtitle, a detail text built from the announcement and the given
 * line filter, and a trailing arrow. The whole card is a single click target that hands the
 * announcement to onClick, which defaults to doing nothing.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import app.modifier.clickable
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.FilterSet

@Composable
fun StationAnnouncement(
    modifier: Modifier = Modifier,
    announcementInfo: AnnouncementInfo,
    lines: FilterSet,
    onClick: (AnnouncementInfo) -> Unit = {},
) {
    // Read here because buildDetailText needs a Context, and composition locals can only be read
    // inside a composable.
    val context = LocalContext.current
    // Padding comes after background and clickable, so the padded margin is both colored and
    // clickable.
    ConstraintLayout(
        modifier
            .background(HvvTheme.colors.background)
            .clickable(
                "StationAnnouncement.content",
                onClick = { onClick(announcementInfo) },
            )
            .padding(8.dp),
    ) {
        // Only one reference is needed, as the row is the sole constrained child.
        val textContent = createRef()

        // The row spans the parent from start to end with a 16dp end margin; preferred wrap
        // content lets it shrink to its content but never grow wider than that span.
        Row(modifier = Modifier.constrainAs(textContent) {
            linkTo(start = parent.start, startMargin = 0.dp, end = parent.end, endMargin = 16.dp)
            width = Dimension.preferredWrapContent
        }) {
            // A service failure gets the "Station" title and every other type "Baustelle"; an empty
            // line list falls back to "Transit".
            TextWithLink(
                title = if (announcementInfo.reason == AnnouncementReason.ServiceFailure) "Station" else "Baustelle",
                subtitle = announcementInfo.lines.takeIf { it.isNotEmpty() }?.joinToString(" • ") { it.name } ?: "Transit",
                titleColor = HvvTheme.colors.stop,
                detail = buildDetailText(context, announcementInfo, lines),
                detailColor = HvvTheme.colors.primaryVariant,
                spanStyle =
                    SpanStyle(
                        color = Color.Black.copy(alpha = 0.8f),
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                    ),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                textStyle = HvvTheme.typographies.copy3,
                trailingContent = {
                    Icon(
                        painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = HvvTheme.colors.primaryVariant,
                        modifier = Modifier.size(16.dp),
                    )
                },
                contentTag = "StationAnnouncement",
            )
        }
    }
}
