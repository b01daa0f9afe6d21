/*
 * Draws a placeholder card shaped like a place row: a square 24dp block and a 200 by 16dp bar,
 * side by side and vertically centred. The card fills the full width, and the caller's modifier is
 * applied before fillMaxWidth. Both shapes come from Skeleton.
 */
package ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PlaceSkeleton(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                horizontal = 16.dp, vertical = 20.dp,
            ),
        ) {
            Skeleton(Modifier.size(24.dp))
            // Padding comes before width, so the 16dp gap sits outside the bar and the bar keeps
            // its full 200dp.
            Skeleton(
                Modifier
                    .padding(start = 16.dp)
                    .width(200.dp)
                    .height(16.dp)
            )
        }
    }
}
