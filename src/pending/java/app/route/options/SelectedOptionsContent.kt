package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import components.RouteOptionsFlowRow
import app.routeoptions.JourneyChangeOption

/**
 * Flow row of journey change choices from the fixed option list, with the current selection read
 * from the state on each recomposition.
 */
class SelectedOptionsContent(
    private val onSelectionChange: (JourneyEvent) -> Unit,
    private val selectedState: State<Set<JourneyEvent>>,
) : ComposableProvider {

    @Composable
    override fun renderContent() = RouteOptionsFlowRow(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 2.dp, bottom = 16.dp),
        options = JourneyChangeOption.options,
        selected = selectedState.value,
        onSelectionChange = onSelectionChange,
    )

}
