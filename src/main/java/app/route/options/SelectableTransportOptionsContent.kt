/*
 * Shows the walking-speed options in a padded flow row, marks those in the State-held selection,
 * and passes each tapped option to onSelect. The selection is read inside the composable, so a new
 * value in that State recomposes the row. This class never writes to that State.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.RouteOption
import app.routeoptions.WalkingSpeedOption
import ui.OptionSelection
import ui.component.RouteOptionsFlowRow

/**
 * Composable lambda that shows the walking speed options.
 */
internal class SelectableTransportOptionsContent(
    val onSelect: (RouteOption) -> Unit,
    val selection: State<OptionSelection>,
) : @Composable () -> Unit {

    // renders options using WalkingSpeedOption
    @Composable
    override fun invoke() {
        // The padding works out to 24dp on each side, 2dp at the top and 16dp at the bottom.
        RouteOptionsFlowRow(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    start = 0.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
            routeOptions = WalkingSpeedOption.walkingSpeedKey.allOptions(),
            selected = selection.value,
            onClick = onSelect,
        )
    }

}
