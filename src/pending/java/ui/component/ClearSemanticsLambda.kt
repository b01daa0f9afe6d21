/*
 * One class serves as two callbacks, chosen by i: mode 0 is a semantics block, and any other mode
 * computes a vertical IntOffset. Both modes read the same two states with different types. In mode
 * 0, state holds a String and visibleState is checked through SectionContentLambda.isVisible;
 * otherwise state holds a number and visibleState holds a Dp.
 */
package ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import helpers.ComposableHelpers

private class ClearSemanticsLambda(
    val i: Int,
    val state: State<*>,
    val visibleState: MutableState<*>
) : Function1<Any?, Any?> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?): Any? {
        val result: Any?
        when (i) {
            0 -> {
                // If the argument type does not match the mode, these casts throw
                // ClassCastException.
                val it = p1 as SemanticsPropertyReceiver
                // When not visible, the node is hidden from accessibility services but still
                // receives its description.
                if (!SectionContentLambda.isVisible(visibleState)) {
                    it.invisibleToUser()
                }
                it.contentDescription = state.value as String
                result = Unit
            }

            else -> {
                val it = p1 as Density
                // x is always 0, and y is the rounded float minus the Dp in pixels at the
                // receiver's density; for example, 120f and 40dp at density 2 give 120 - 80 = 40.
                result = IntOffset(
                    0,
                    ComposableHelpers.roundToInt((state.value as Number).toFloat()) -
                            with(it) { (visibleState.value as Dp).roundToPx() }
                )
            }
        }
        return result

    }
}
