package station.detail

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Watches the touches on the station sheet without consuming them: a touch that moves more than
 * 8dp vertically from where it went down counts as a drag while it lasts, and a drag that starts
 * while the list sits at an edge of premature content gives the content its extra height.
 */
class SheetMotionSpy(
    val density: Density,
    val touchStart: MutableState<Offset>,
    val hasScrollablePastContent: State<Boolean>,
    val isDragging: MutableState<Boolean>,
    val contentHeight: MutableState<Boolean>,
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchStart.value = Offset(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                val start = touchStart.value
                val slop = with(density) { 8.dp.toPx() }
                if (start != Offset.Unspecified && abs(event.y - start.y) > slop) {
                    isDragging.value = true
                    if (hasScrollablePastContent.value) contentHeight.value = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging.value = false
        }
    }
}
