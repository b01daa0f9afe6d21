/*
 * Handles the continue press of one pager page: it ends the flow on the last page or scrolls
 * forward one page.
 */
package app.ui.announcement

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

/**
 * Calls [onLastPage] on the last page, else scrolls to the next page.
 */
class PageSelectAction(
    val page: Int,
    val items: AnnouncementList<*>,
    val onLastPage: () -> Unit,
    val scope: CoroutineScope,
    val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        val lastPage = items.lastIndex

        // With three items, page 2 calls [onLastPage], while pages 0 and 1 scroll to page + 1.
        if (page == lastPage) {
            onLastPage()
        } else {
            scope.launch {
                ScrollToNextPageEffect(pagerState, page)()
            }
        }
    }
}
