/*
 * Wraps one State and a numeric labelKind, and each invoke overload reads that state for a
 * different Compose hook: semantics properties, an offset in pixels, or a circle's fill color.
 */
package lantatro.stationselection

import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import station.detail.StationDetailSheetContent
import kotlin.math.roundToInt

internal class StateLambda(
    private val labelKind: Int,
    private val stateValue: State<*>,
) : (Density) -> IntOffset {

    @OptIn(ExperimentalComposeUiApi::class)
    fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kind 3 sets focus, kind 4 hides the node only while the Boolean is true, and any other
        // kind needs a String.
        when (labelKind) {
            3 -> receiver.focused = stateValue.value as Boolean
            4 -> if (stateValue.value as Boolean) receiver.invisibleToUser()
            else -> receiver.contentDescription = stateValue.value as String
        }
    }

    /**
     * Kind 0 truncates (12.7 becomes 12), while kinds 8, 9, 10 and the fallback round (12.7
     * becomes 13). A value of the wrong type throws at the cast.
     */
    override fun invoke(density: Density): IntOffset = when (labelKind) {
        0 -> IntOffset(0, (stateValue.value as Number).toInt())
        1, 2 -> with(density) { IntOffset((stateValue.value as Dp).roundToPx(), 0) }
        5 -> with(density) {
            val width = StationDetailSheetContent.sheetOffsetValue(stateValue)
            // The number counts 4 dp steps, so 0.5 gives 2 dp, which is 4 px at density 2.
            IntOffset((width * 4.dp.value).dp.roundToPx(), 0)
        }
        8, 9 -> IntOffset(0, (stateValue.value as Number).toFloat().roundToInt())
        10 -> IntOffset((stateValue.value as Number).toFloat().roundToInt(), 0)
        else -> IntOffset(0, (stateValue.value as Number).toFloat().roundToInt())
    }

    fun invoke(scope: DrawScope) {
        scope.drawCircle(color = stateValue.value as Color)
    }
}
