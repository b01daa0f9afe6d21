/*
 * Shows the whole announcement list as a single lazy-list item through NormalServiceInOperation,
 * full width with 16dp at each side and 6dp below.
 */
package announcements.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.collections.immutable.toImmutableList

class AnnouncementListItem(
    val announcements: List<AnnouncementInfo>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        NormalServiceInOperation(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 6.dp,
                ),
            announcements.toImmutableList()
        )
    }
}
