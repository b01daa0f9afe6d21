/*
 * Keeps a drawer's open or closed position in an anchored draggable state and exposes suspend
 * calls that animate it to either value.
 */
package drawer

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material.DrawerValue
import androidx.compose.ui.unit.Density
import ui.component.DensityPxProvider
import support.SemanticsCallbacks

/**
 * density is used only to build the velocity threshold. confirmValueChange can reject a target
 * value, and AlwaysConfirmValueChange accepts all of them.
 */
@OptIn(ExperimentalFoundationApi::class)
class DrawerState(initialValue: DrawerValue, density: Density, confirmValueChange: (DrawerValue) -> Boolean) {
    /**
     * Settling uses a default tween when snapping to an anchor and exponential decay for flings.
     * Both the anchors and the positional threshold come from SemanticsCallbacks.
     */
    internal val draggableState: AnchoredDraggableState<DrawerValue> =
            AnchoredDraggableState(
                    initialValue = initialValue,
                    anchors = DraggableAnchors(SemanticsCallbacks.draggableAnchors),
                    positionalThreshold = SemanticsCallbacks.halfScaleFloat,
                    velocityThreshold = DensityPxProvider(density, 2),
                    snapAnimationSpec = tween(),
                    decayAnimationSpec = exponentialDecay(),
                    confirmValueChange = confirmValueChange
            )

    /** The value the drawer rests at, or settles to when a drag ends. */
    val currentValue: DrawerValue get() = draggableState.currentValue

    /** Whether the drawer rests open. */
    val isOpen: Boolean get() = currentValue == DrawerValue.Open

    /**
     * Suspends until the open animation ends or is interrupted.
     */
    suspend fun open() = draggableState.animateTo(DrawerValue.Open)

    /**
     * Like open, this suspends until the animation toward Closed ends or is interrupted.
     */
    suspend fun close() = draggableState.animateTo(DrawerValue.Closed)
}
