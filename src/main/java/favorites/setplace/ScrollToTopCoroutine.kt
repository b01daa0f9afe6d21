/*
 * Suspending callback that jumps the list to its first item without animation; the scope argument
 * is ignored.
 */
package favorites.setplace

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopCoroutine(
  private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    listState.scrollToItem(0)
  }
}
