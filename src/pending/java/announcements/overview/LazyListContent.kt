/*
 * Wraps one of two overview tabs as a composable lambda that takes a Composer and change flags,
 * picking the tab by a type fixed at construction.
 */
package announcements.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import announcements.overview.relevantforyou.AnnouncementsOverviewFavoriteLinesTab

class LazyListContent(
    private val listState: LazyListState,
    private val content: (String) -> Unit,
    private val changedFlags: Int,
    private val flags: Int,
    private val actionType: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Type 0 gives the all-announcements tab and any other value gives the favorite-lines tab;
        // both get the stored flags with the lowest bit set.
        when (actionType) {
            0 -> AnnouncementsOverviewAllTab(listState, content, composer, updateChangedFlags(changedFlags or 1), flags)
            else -> AnnouncementsOverviewFavoriteLinesTab(listState, content, composer, updateChangedFlags(changedFlags or 1), flags)
        }
    }
}
