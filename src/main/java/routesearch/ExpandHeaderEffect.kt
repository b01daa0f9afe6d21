/*
 * Animates a header's anchored draggable state to its expanded anchor when invoked from a
 * coroutine.
 */
package routesearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.CoroutineScope
import ui.component.HeaderState

@OptIn(ExperimentalFoundationApi::class)
internal class ExpandHeaderEffect(private val dragState: AnchoredDraggableState<HeaderState>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while the animation runs, so the calling coroutine resumes only once it ends.
        dragState.animateTo(HeaderState.HEADER_EXPANDED)
    }
}
