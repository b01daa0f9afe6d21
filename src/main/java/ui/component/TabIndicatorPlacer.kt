/*
 * Composable indicator slot for a tab row: given the tab positions, it draws a TabIndicator from
 * the current offset state, the width state's integer value, the selected index and the optional
 * fixed offset and width.
 */
package ui.component

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

class TabIndicatorPlacer(
    private val selectedIndex: Int,
    private val indicatorOffset: Float?,
    private val indicatorWidth: Float,
    private val offsetState: State<Dp>,
    private val widthState:    MutableIntState,
    private val mode: Int
) {

    @Composable
    operator fun invoke(
        positions: List<TabPosition>
    ) {
        // mode tells the two tab layout variants apart; both draw the same indicator
        when(mode){

            0 -> {
                // Reading both states here makes this composable recompose whenever the offset or
                // the width changes.
                TabIndicator(positions, offsetState.value, widthState.intValue, selectedIndex, indicatorOffset, indicatorWidth)
            }
            else -> {
                TabIndicator(positions, offsetState.value, widthState.intValue, selectedIndex, indicatorOffset, indicatorWidth)
            }
        }
    }
}
