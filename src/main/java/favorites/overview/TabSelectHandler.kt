/*
 * Tab tap handler used as a plain (Int) -> Unit. It reports the index first, then launches a
 * coroutine because scrollToPage suspends.
 */
package favorites.overview

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabSelectHandler(
    private val onTabSelected: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onTabSelected(index)
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
