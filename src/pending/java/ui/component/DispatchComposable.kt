/*
 * Renders a departure direction as composable content, using one of three composables chosen by an
 * integer kind.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import departure.DepartureDirection

public class DispatchComposable(
    private val kind: Int,
    private val modifier: Modifier,
    private val data: DepartureDirection,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Any kind other than 0 or 1, for example 2 or -1, falls through to HighlightedDeparture.
        when(kind) {
            0 -> DepartureClusterDirection(modifier, data)
            1 -> HighlightedDepartureDirection(modifier, data)
            else -> HighlightedDeparture(modifier, data)
        }
    }

}
