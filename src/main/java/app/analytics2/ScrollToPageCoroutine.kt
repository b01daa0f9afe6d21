/*
 * A suspending block that animates the given pager to the page fixed at construction, resuming
 * once the scroll animation finishes.
 */
package app.analytics2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageCoroutine(
    val pagerState: PagerState,
    val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
