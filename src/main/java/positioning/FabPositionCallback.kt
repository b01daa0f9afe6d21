package positioning

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Reports where the bottom bar's tickets button was laid out, so a tooltip can point at it: only
 * while its highlight is shown ([visible]) and already ran ([highlighted]), the bar is shown
 * ([barVisible]) and its slide-in has ended, so the reported place is where the button stays.
 */
class FabPositionCallback(
    private val visible: Boolean,
    private val barVisible: Boolean,
    private val visibilityScope: AnimatedVisibilityScope,
    private val onLayout: (LayoutCoordinates) -> Unit,
    private val highlighted: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val transition = visibilityScope.transition
        val settled = transition.currentState == EnterExitState.Visible &&
            transition.targetState == EnterExitState.Visible
        if (visible && barVisible && highlighted.value && settled && coordinates.isAttached) {
            onLayout(coordinates)
        }
    }
}
