/*
 * Shows the current snackbar of a SnackbarHostState and lets the user dismiss it by dragging it
 * left or up. Two AnchoredDraggableState objects, one for each axis, each hold a rest anchor at 0
 * and a dismiss anchor one host width or height away in the negative direction. The host's
 * measured size feeds those anchors, and both drag offsets are read during composition and applied
 * to the snackbar together as one IntOffset.
 */
package app.ui.snackbar

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import ui.component.ComposeLambda
import ui.component.DensityPxProvider
import kotlin.math.roundToInt

/**
 * Draws each snackbar as a plain Material Snackbar and passes on the modifier that carries the
 * swipe offset, which is what makes the snackbar follow the drag.
 */
@Composable
internal fun AppSnackbarHost(hostState: SnackbarHostState) {
    SwipeToDismissSnackbarHost(
        hostState = hostState,
        snackbar = { modifiers, data ->
            Snackbar(
                snackbarData = data,
                modifier = modifiers,
            )
        },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SwipeToDismissSnackbarHost(hostState: SnackbarHostState, snackbar: @Composable (Modifier, SnackbarData) -> Unit) {
    val offsetDensity = LocalDensity.current
    val snackbarData = hostState.currentSnackbarData ?: return
    var contentSize: Size by remember {
        mutableStateOf(Size.Zero)
    }
    // A zero size is replaced by 1f, so before the first measurement the dismiss anchor sits at
    // -1f rather than sharing 0f with the rest anchor. Once the host measures 360 by 48 px, for
    // example, the anchors become -360f and -48f.
    val initialWidth = remember(contentSize) { if (contentSize.width == 0f) 1f else contentSize.width }
    val initialHeight = remember(contentSize) { if (contentSize.height == 0f) 1f else contentSize.height }

    // Remembered without keys; the anchors are refreshed below when contentSize changes.
    val currentDismissStates = remember {
        // Horizontal state. When a drag settles toward the dismiss anchor, confirmValueChange
        // calls dismiss on the snackbar and then refuses the new value, so the state stays at
        // Initial and the offset returns to 0.
        AnchoredDraggableState(
            initialValue = DismissState.Initial,
            anchors = DraggableAnchors {
                DismissState.Initial at 0f
                DismissState.Disabled at -initialWidth
            },
            positionalThreshold = ComposeLambda.floatScaleThird,
            velocityThreshold = DensityPxProvider(offsetDensity, 3),
            snapAnimationSpec = SpringSpec(),
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = {
                if (it != DismissState.Initial) snackbarData.dismiss()
                it == DismissState.Initial
            },
        )
    }

    // Vertical counterpart of the state above, with its own threshold and velocity settings, using
    // the height instead of the width.
    val dismissStates = remember {
        AnchoredDraggableState(
            initialValue = SwipeState.Initial,
            anchors = DraggableAnchors {
                SwipeState.Initial at 0f
                SwipeState.Disabled at -initialHeight
            },
            positionalThreshold = ComposeLambda.verticalPositionalThreshold,
            velocityThreshold = DensityPxProvider(offsetDensity, 4),
            snapAnimationSpec = SpringSpec(),
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = {
                if (it != SwipeState.Initial) snackbarData.dismiss()
                it == SwipeState.Initial
            },
        )
    }
    // Both states are remembered once with the size seen when they were created, so this effect
    // rebuilds both anchor sets each time the derived width or height changes.
    LaunchedEffect(initialWidth, initialHeight) {
        currentDismissStates.updateAnchors(
            DraggableAnchors {
                DismissState.Initial at 0f
                DismissState.Disabled at -initialWidth
            },
        )
        dismissStates.updateAnchors(
            DraggableAnchors {
                SwipeState.Initial at 0f
                SwipeState.Disabled at -initialHeight
            },
        )
    }
    // Reading the offsets here during composition means each drag step recomposes, so the offset
    // lambda below sees the new values.
    val offsetX = currentDismissStates.offset.roundToInt()
    val offsetY = dismissStates.offset.roundToInt()
    SnackbarHost(
        hostState = hostState,
        modifier =
        Modifier
            .onSizeChanged { contentSize = it.toSize() }
            .anchoredDraggable(currentDismissStates, Orientation.Horizontal)
            .anchoredDraggable(dismissStates, Orientation.Vertical),
        snackbar = { data ->
            // Add the offset to the snackbar, so it can be dismissed with a swipe.
            snackbar(
                Modifier.offset {
                    IntOffset(offsetX, offsetY)
                },
                data,
            )
        },
    )
}
