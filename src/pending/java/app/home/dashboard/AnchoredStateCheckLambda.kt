/*
 * Returns whatever isTransitionComplete says for the held anchored drag state, on each call.
 */
package app.home.dashboard

import androidx.compose.foundation.gestures.AnchoredDraggableState
import sheet.isTransitionComplete

class AnchoredStateCheckLambda(
    val dragState: AnchoredDraggableState<*>,
    val mode: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return isTransitionComplete(dragState)
    }
}
