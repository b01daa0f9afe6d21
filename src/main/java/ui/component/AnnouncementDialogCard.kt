/*
 * Lays out one announcement card from top to bottom: an optional headline, the description, each
 * link as underlined text, then a full-width button. The card also feeds its measured height back
 * to the caller in dp. Clicks leave only through the callbacks: a link passes its url, and the
 * button passes nothing.
 */
package ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * One announcement of the general announcements dialog: its summary, text and links over a
 * button. The card is at least [bottomPadding] dp high and reports its height through
 * [onDialogSizeChanged], so the pager's cards grow to one common height.
 */
@Composable
fun AnnouncementCard(
    modifier: Modifier = Modifier,
    announcement: AnnouncementInfo,
    bottomPadding: Float,
    buttonText: String,
    onContinueClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onDialogSizeChanged: (Dp) -> Unit,
) {
    // Read during composition because the onSizeChanged lambda runs later, outside it, and needs
    // the density to turn the pixel height into dp.
    val density = LocalDensity.current
    // Modifier order matters here. The minimum height and the size report act on the outer box, so
    // the reported height includes the 24 dp padding applied after them. A bottomPadding of 300f
    // keeps the card at least 300 dp high, padding included.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = bottomPadding.dp)
            .onSizeChanged { onDialogSizeChanged(with(density) { it.height.toDp() }) }
            .padding(24.dp),
    ) {
        // When the summary is null no headline is drawn, and the description's 16 dp top padding
        // then sits directly under the card padding.
        announcement.summary?.let {
            Text(text = it, color = HvvTheme.colors.titleText, style = HvvTheme.typographies.headline)
        }
        Text(
            text = announcement.description,
            modifier = Modifier.padding(top = 16.dp),
            color = HvvTheme.colors.primaryText,
            style = HvvTheme.typographies.body,
        )
        announcement.links.forEach { link ->
            Text(
                text = link.label,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable(tag = "AnnouncementCard.link") { onLinkClick(link.url) },
                color = HvvTheme.colors.primaryText,
                style = HvvTheme.typographies.body.copy(textDecoration = TextDecoration.Underline),
            )
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            text = buttonText,
            testTag = "AnnouncementCard.continue",
            onClick = onContinueClick,
        )
    }
}
