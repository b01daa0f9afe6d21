/*
 * Runs the side effects of one new state of the add-favourite-line screen. It starts a list
 * coroutine and a header coroutine on the screen's scope. For a SearchSuccess it then tracks the
 * search with its query and result count.
 */
package analytics

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import app.ui.event.SearchBlock
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.component.HeaderState

class ScreenEffects(
    val scope: CoroutineScope,
    val state: AnnouncementListContent,
    val model: AddFavoriteLineViewModel,
    val analyticsModel: AnalyticsViewModel,
    val listState: LazyListState,
    val draggableState: AnchoredDraggableState<HeaderState>,
) {
    suspend operator fun invoke() {
        // These are launched, not awaited, so invoke returns at once and the jobs belong to scope
        // rather than to the caller.
        scope.launch { ScrollToTopCoroutine(listState).execute() }
        scope.launch { ExpandHeaderCoroutine(draggableState)() }
        // For example, query "S1" with 3 lines tracks SearchBlock("S1", 3); any other state tracks
        // nothing.
        if (state is SearchSuccess) {
            val query = model.query
            // Searches are only tracked for a non-empty query
            if (!query.isNullOrEmpty()) {
                analyticsModel.analytics.trackEvent(SearchBlock(query, state.lines.size))
            }
        }
    }
}
