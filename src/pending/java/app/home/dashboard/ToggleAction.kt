package app.home.dashboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import app.layout.DensityProvider

/**
 * A callback that flips expanded each time it is invoked.
 */
class ToggleAction(
        private val expanded: MutableState<Boolean>,
        private val constraintSet: ConstraintSetForInlineDsl,
        private val index: Int
) : () -> Unit {

    /**
     * Delegates to toggle so the same flip is reachable by name.
     */
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        // The negated current value is passed as the new state, so two calls in a row restore the
        // original value.
        DensityProvider.applyToggle(!expanded.value, expanded, constraintSet, true)
    }

}
