package app.ui.picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

/**
 * Applies a drag delta to the wheel offset. Outside loading, the offset is clamped so the wheel
 * cannot scroll past the first or last entry.
 */
class AnimateSnapLambda(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val isLoading: Boolean,
    private val maxIndex: Int,
    private val velocity: Float,
    private val onUpdate: AnnouncementList<PickerWheelEntry>,
    private val selectedIndex: MutableIntState
) : (Float) -> Unit {
    override fun invoke(offset: Float) {
        scope.launch {
            // The delta is added to the current animated value, so successive drags accumulate
            // until a snap resets the offset to 0.
            val targetOffset = animatable.value + offset

            // index dependend on current targetOffset
            val currentIndex = computeCenterIndex(velocity, isLoading, onUpdate, selectedIndex,  targetOffset)

            // While loading there is no end clamping, and the offset follows the drag freely.
            if (isLoading) {
                animatable.snapTo(targetOffset)
            } else if (currentIndex < 0 || currentIndex == 0 && targetOffset >= 0f) {
                // At the beginning of the list (or before), we reached the top of the list
                selectedIndex.intValue = 0
                animatable.snapTo(0f)
            } else if (currentIndex > maxIndex || currentIndex == maxIndex && targetOffset <= 0f) {
                // At the end of the list, we reached the bottom of the list
                selectedIndex.intValue = maxIndex
                animatable.snapTo(0f)
            } else {
                animatable.snapTo(targetOffset)
            }
        }
    }
}
