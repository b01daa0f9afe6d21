/*
 * Holds the arguments of one composable call and re-issues them when invoked with a Composer. kind
 * 0 calls Spacer, kind 1 calls DottedLine, and any other value calls DragHandle. Each receives the
 * same modifier, colour and default flags, plus the stored changed flags with the lowest bit set
 * through updateChangedFlags.
 */
package linedetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.component.DottedLine
import ui.component.DragHandle

// Recompose lambda that re-invokes one of three composables, selected by kind
class TimelineContentLambda(
    private val modifier: Modifier,
    private val color: Color,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed to invoke is ignored; only the stored flags are forwarded.
        when (kind) {
            0 -> { Spacer(modifier, color, composer, updateChangedFlags(changedFlags or 1), defaultFlags) }
            1 -> { DottedLine(modifier, color, composer, updateChangedFlags(changedFlags or 1), defaultFlags) }
            else -> { DragHandle(modifier, color, composer, updateChangedFlags(changedFlags or 1), defaultFlags) }
        }
    }

}
