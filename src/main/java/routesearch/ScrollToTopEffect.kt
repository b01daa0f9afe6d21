/*
 * Jumps a lazy list to its first item at zero offset, with no animation, when invoked.
 */
package routesearch

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopEffect(private val listState: LazyListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0, 0)
    }
}
