/*
 * Lays out route options as clips in a full-width, end-aligned FlowRow that wraps by available
 * width, marking each clip selected when it is in the selected set and forwarding clicks.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.routeoptions.RouteOption

/**
 * With the default empty routeOptions the row renders no clips; spacing is 8dp both between clips
 * and between wrapped rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RouteOptionsFlowRow(
    modifier: Modifier = Modifier,
    routeOptions: Set<RouteOption> = emptySet(),
    selected: Set<RouteOption> = emptySet(),
    onClick: (RouteOption) -> Unit = { /* NoOp */ }
) = FlowRow(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(
        space = 8.dp,
        alignment = Alignment.End
    ),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    maxItemsInEachRow = Int.MAX_VALUE
) {
    val current = selected

    // Clips appear in the set's iteration order, and each one receives the same onClick, which is
    // called with that clip's own option.
    routeOptions.forEach { routeOption ->
        RouteOptionClip(
            routeOption = routeOption,
            selected = current.contains(routeOption),
            onClick = onClick
        )
    }
}
