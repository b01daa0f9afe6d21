/*
 * Builds the toggle for one route-option transport type as a row with a vehicle icon and a label,
 * both drawn according to selected. The row's modifier sets a test tag and an accessibility
 * description that changes with selected. Long presses are handed to LongPressHapticLambda along
 * with the haptic handle, the toggle callback and the current state.
 */
package ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.modifier.modifier
import app.routeoptions.IconPairRouteOption

@Composable
internal fun ExcludeTransportationTypeButton(
    selected: Boolean,
    haptic: HapticFeedback,
    onToggle: (Boolean) -> Unit,
    type: IconPairRouteOption,
) {
    // Each of the two values of selected maps to its own string resource, so the description is
    // recomputed whenever selected changes.
    val description =
        stringResource(if (selected) R.string.a11y_deselect else R.string.a11y_select)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .modifier(
                testTag = "RouteOptionSelectionButton.toggle",
                contentDescription = description,
                onLongPress = LongPressHapticLambda(haptic, onToggle, selected),
            )
    ) {
        VehicleIcon(
            selected,
            type,
            modifier = Modifier.padding(start = 8.dp),
        )
        Label(
            selected,
            type,
            modifier = Modifier
                .padding(start = 4.dp, end = 8.dp)
        )
    }
}
