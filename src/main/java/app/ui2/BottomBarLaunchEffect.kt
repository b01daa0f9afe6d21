package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Highlights the bottom bar's tickets button once, the first time the bar shows it as [visible]:
 * the icon snaps away ([collapsed]) and fades back in while the button pulses ([pulse]);
 * [highlighted] remembers that it ran, so the bar sliding out and in again does not repeat it.
 */
class BottomBarLaunchEffect(
    private val visible: Boolean,
    private val highlighted: MutableState<Boolean>,
    private val collapsed: MutableState<Boolean>,
    private val pulse: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible || highlighted.value) return
        collapsed.value = true
        // One frame at size 0 before growing back, so the snap shows.
        kotlinx.coroutines.delay(16)
        collapsed.value = false
        pulse.value = true
        highlighted.value = true
    }
}
