/*
 * Shows every handicap option in a padded flow row, marks those in the set given at construction
 * as selected, and passes each click straight to onSelect. The set itself is never changed here.
 */
package app.route.options

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.HandicapOption
import app.routeoptions.RouteOption
import ui.component.RouteOptionsFlowRow

internal class FixedOptionsContent(
    val options: Set<RouteOption>,
    val onSelect: (RouteOption) -> Unit,
) : @Composable () -> Unit {

    // renders the HandicapOption options with the given set as selection
    @Composable
    override fun invoke() {
        // The two paddings add up to 24dp on each side, 2dp above and 16dp below.
        RouteOptionsFlowRow(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    start = 0.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 16.dp
                ),
            routeOptions = HandicapOption.handicapKey.allOptions(),
            selected = options,
            onClick = onSelect,
        )
    }

}
