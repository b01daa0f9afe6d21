/*
 * Shows all mobility-to-start options, in their default order, in a flow row. The row's selection
 * comes from State and its clicks go to onSelect.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.MobilityToStartOption
import app.routeoptions.RouteOption
import ui.OptionSelection
import ui.component.RouteOptionsFlowRow

/**
 * Holds no state of its own and only reads selection, so updates must come from the owner of that
 * State.
 */
internal class SelectableBikeOptionsContent(
    val onSelect: (RouteOption) -> Unit,
    val selection: State<OptionSelection>,
) : @Composable () -> Unit {

    // renders options using MobilityToStartOption
    @Composable
    override fun invoke() {
        // Reading selection.value here makes this composition recompose whenever that State
        // changes.
        RouteOptionsFlowRow(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    start = 0.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
            routeOptions = MobilityToStartOption.defaultOrder.allOptions(),
            selected = selection.value,
            onClick = onSelect,
        )
    }

}
