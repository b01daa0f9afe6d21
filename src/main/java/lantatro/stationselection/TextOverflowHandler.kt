/*
 * Handles three kinds of callback that write into two shared MutableStates: storing a picked value
 * and raising the flag, forwarding an Int to snapToBound, or shrinking a text style on each
 * overflowing layout.
 */
package lantatro.stationselection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

internal class TextOverflowHandler(
    private val kind: Int,
    private val textStyleState: MutableState<Any?>,
    private val overflowState: MutableState<Any?>,
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                textStyleState.value = value
                overflowState.value = true
            }
            1 -> snapToBound(textStyleState as MutableState<ClosedFloatingPointRange<Float>>, overflowState as MutableState<Boolean>, (value as Number).toInt())
            else -> {
                val result = value as TextLayoutResult
                if (result.didOverflowWidth || result.didOverflowHeight) {
                    val style = textStyleState.value as TextStyle
                    val size = style.fontSize
                    // Each overflowing layout cuts the size by a tenth (20 sp to 18 sp, then 16.2
                    // sp), and the flag is set only once a layout fits.
                    textStyleState.value = style.copy(
                        fontSize = size * 0.9f,
                    )
                } else {
                    overflowState.value = true
                }
            }
        }
    }
}
