/*
 * Suspends while the pager animates to the given page, then returns.
 */
package favorites.overview

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerScrollCoroutine(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
