/*
 * Shows all mobility-to-destination options, in their default order, in a padded flow row. The
 * selection is read from a State during composition, so a new value set elsewhere (for example
 * after onSelect runs) recomposes the row. The class itself never writes to that State.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.MobilityToDestOption
import app.routeoptions.RouteOption
import ui.OptionSelection
import ui.component.RouteOptionsFlowRow

/**
 * Composable lambda that shows the mobility options for the way to the destination.
 */
internal class SelectableAccessOptionsContent(
    val onSelect: (RouteOption) -> Unit,
    val selection: State<OptionSelection>,
) : @Composable () -> Unit {

    // renders options using MobilityToDestOption
    @Composable
    override fun invoke() {
        // The chained paddings give 24dp on each side, 2dp at the top and 16dp at the bottom.
        RouteOptionsFlowRow(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    start = 0.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
            routeOptions = MobilityToDestOption.defaultOrder.allOptions(),
            selected = selection.value,
            onClick = onSelect,
        )
    }

}
