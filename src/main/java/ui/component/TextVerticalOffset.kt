/*
 * Computes a vertical offset in Dp for an element of the given height placed within a line of
 * text. The result is half the gap between the style's line height and that height, plus the y
 * value held in offsetState.
 */
package ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class TextVerticalOffset(
    private val density: Density,
    private val textStyle: TextStyle,
    private val height: Dp,
    private val offsetState: MutableState<Offset>,
    private val variant: Int,
) : () ->
Dp {

    // Half of the line height left over around [height], shifted down by the stored y offset
    override fun invoke(): Dp =
        when(variant) {
            // Both branches compute the same value, so the result does not depend on variant. For
            // example, a line height of 24 dp, a height of 16 dp and a stored y of 0 give (24 −
            // 16) / 2 = 4 dp.
            0 -> {
                val nt = (with(density) { textStyle.lineHeight.toDp() } - height) / 2
                // The offset is read from state on every call and its y is converted from pixels
                // to dp, so each call uses the latest stored value.
                val dp = with(density) { offsetState.value.y.toDp() }
                dp + nt
            }
            else -> {
                val nt = (with(density) { textStyle.lineHeight.toDp() } - height) / 2
                val dp = with(density) { offsetState.value.y.toDp() }
                dp + nt
            }
        }
}
