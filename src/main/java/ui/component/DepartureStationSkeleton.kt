/*
 * Draws a Card with no content that fills the available width; the caller's modifier is applied
 * before fillMaxWidth.
 */
package ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DepartureStationSkeleton(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
    ) {

    }
}
