/*
 * Suspends while snapping the header's anchored-draggable state straight to HEADER_EXPANDED, the
 * same step the header click takes before collapsing.
 */
package app.home.dashboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo

import ui.component.HeaderState

@OptIn(ExperimentalFoundationApi::class)
suspend fun SnapToHeaderExpandedCoroutine(headerScaffoldState: AnchoredDraggableState<HeaderState>) {
    headerScaffoldState.snapTo(HeaderState.HEADER_EXPANDED)
}
