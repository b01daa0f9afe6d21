/*
 * Springs the shared Animatable to 1 only when this item's index is not the currently selected
 * index. animate suspends until that animation finishes, and returns at once when the index is
 * already selected.
 */
package ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableIntState

class IndicatorAnimationCoroutine(
    private val index: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val selectedIndex: MutableIntState
) {
    suspend fun animate() {
        if (index != selectedIndex.intValue) animatable.animateTo(1f, spring(stiffness = 400f))
    }
}
