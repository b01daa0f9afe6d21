/*
 * Holds a pager and target page, and invoking it suspends while the pager animates there.
 */
package announcements

import androidx.compose.foundation.pager.PagerState

class ScrollToPageAction(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
