/*
 * Bundles announcement info, scroll state and a link handler into a composable that takes only
 * padding, so one object fills a padding-receiving slot.
 */
package app.announcement

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Scaffold content of the announcement detail screen, padded by the scaffold's content padding.
 */
internal class AnnouncementDetailContentSlot(
    private val info: AnnouncementInfo,
    private val scrollState: ScrollState,
    private val onLinkSelected: (AnnouncementLink) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(innerPadding: PaddingValues) {
        // Applies innerPadding through the modifier and passes the other three values through
        // unchanged, so scroll position stays owned by the caller's ScrollState.
        AnnouncementDetailContent(
            modifier = Modifier.padding(innerPadding),
            announcementInfo = info,
            scrollState = scrollState,
            onLinkSelected = onLinkSelected,
        )
    }
}
