package app.home.dashboard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet

/**
 * A callback that flips expanded each time it is invoked: the inline constraint layout's
 * "helpers changed" signal, whose flip asks the layout to measure again with [constraintSet].
 */
class ToggleAction(
        private val expanded: MutableState<Boolean>,
        private val constraintSet: ConstraintSet,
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
        // original value; the state is read by the layout's measure, which then runs again.
        expanded.value = !expanded.value
    }

}
