/*
 * Animates the draggable header to its expanded anchor; as a suspend function it must be called
 * from a coroutine.
 */
package app.ui.routeplanner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import ui.component.HeaderState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun AnimateToHeaderContinuation(headerState: AnchoredDraggableState<HeaderState>) {
    // Suspends until the header animation finishes.
    headerState.animateTo(targetValue = HeaderState.HEADER_EXPANDED)
}
