/*
 * Returns a fixed dp length in pixels for the given density: 400 dp when kind is 2, and 125 dp
 * otherwise.
 */
package ui.component

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DensityPxProvider(
   private val density: Density,
   private val kind: Int
) : Function0<Float> {
   override fun invoke(): Float {
        return when (kind) {
                2 -> with(density) { 400.dp.toPx() }
                else -> with(density) { 125.dp.toPx() }
            }
    }
}
