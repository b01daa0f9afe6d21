/*
 * Two float suppliers that compute their value on every call. The first returns number minus the
 * current width state, so 100 with width 30 gives 70. The second converts number from dp to pixels
 * with the given density.
 */
package ui.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

private class PixelOffsetSupplier(
    private val number: Float,
    private val width: MutableFloatState,
) : () -> Float {

    override fun invoke(): Float {
        return number - width.floatValue
    }
}

private class DpToPxSupplier(
    private val density: Density,
    private val number: Float,
) : () -> Float {

    override fun invoke(): Float {
        return with(density) { number.dp.toPx() }
    }
}
