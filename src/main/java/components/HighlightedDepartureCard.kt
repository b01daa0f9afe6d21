package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.departure.DepartingLine
import app.model.departure.DepartureClusterDirection
import ui.component.HighlightedDepartureDirection
import ui.component.ThemedCard

/**
 * The next departures of one direction near the user, highlighted on the home overview (written
 * from its caller): a card with the first departure's line beside the direction and its times.
 */
@Composable
fun HighlightedDepartureCard(
    modifier: Modifier = Modifier,
    direction: DepartureClusterDirection,
) {
    ThemedCard(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            direction.first?.let { DepartingLine(line = it.service) }
            HighlightedDepartureDirection(Modifier.weight(1f), direction)
        }
    }
}
