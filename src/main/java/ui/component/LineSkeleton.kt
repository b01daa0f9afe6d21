/*
 * Wraps LineSkeletonContent in a Card stretched to the full width of whatever modifier the caller
 * passes in.
 */
package ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Skeleton placeholder for a line. */
@Composable
fun LineSkeleton(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        content = { LineSkeletonContent() },
    )
}
