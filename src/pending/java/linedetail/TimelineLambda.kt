/*
 * Captures the arguments of a DepartureCourseProgressLine call and repeats that call when invoked
 * with a Composer. The stored changed flags are passed with the lowest bit set through
 * updateChangedFlags.
 */
package linedetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import departure.DepartureCourse

// Recompose lambda that re-invokes DepartureCourseProgressLine
class TimelineLambda(
    private val modifier: Modifier,
    private val now: java.time.LocalDateTime,
    private val accentColor: Color,
    private val eventData: DepartureCourse,
    private val listState: LazyListState,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value given to invoke is not used.
        DepartureCourseProgressLine(modifier, now, accentColor, eventData, listState, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }

}
