/*
 * Shows the journey change options as a flow row, marking those in selectedState and passing a
 * tapped option to onSelectionChange.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.component.RouteOptionsFlowRow
import app.routeoptions.RouteOption
import ui.OptionSelection
import app.routeoptions.JourneyChangeOption

class SelectedOptionsContent(
    private val onSelectionChange: (RouteOption) -> Unit,
    private val selectedState: State<OptionSelection>,
) : ComposableProvider {

    /**
     * The option list always comes from JourneyChangeOption.defaultOrder; the caller supplies only
     * the selection.
     */
    @Composable
    override fun renderContent() = RouteOptionsFlowRow(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 2.dp, bottom = 16.dp),
        routeOptions = JourneyChangeOption.defaultOrder.allOptions(),
        selected = selectedState.value,
        onClick = onSelectionChange,
    )

}
