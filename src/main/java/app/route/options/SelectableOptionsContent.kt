/*
 * Shows every option returned by RouteOptionItem.categoryKey.allOptions() in a flow row,
 * highlights those in the current State selection, and reports taps to onSelect.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.RouteOption
import app.routeoptions.RouteOptionItem
import ui.OptionSelection
import ui.component.RouteOptionsFlowRow

/**
 * Only reads selection, so the highlight changes only after whoever owns the State applies the
 * clicked option to it.
 */
internal class SelectableOptionsContent(
    val onSelect: (RouteOption) -> Unit,
    val selection: State<OptionSelection>,
) : @Composable () -> Unit {

    // renders the RouteOptionItem options with the current selection
    @Composable
    override fun invoke() {
        // The two chained paddings give 24dp on each side, 2dp at the top and 16dp at the bottom.
        RouteOptionsFlowRow(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    start = 0.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
            routeOptions = RouteOptionItem.categoryKey.allOptions(),
            selected = selection.value,
            onClick = onSelect,
        )
    }

}
