/*
 * Draws a loading placeholder row of two skeleton bars: a fixed-width one and one that fills the
 * remaining width, both sized to a 16sp text height.
 */
package ui.component

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp

@Composable
fun DepartureCourseElementSkeleton(
    modifier: Modifier = Modifier
) {
    // Minimum intrinsic height makes the row as tall as its tallest child: the 16sp bar plus 24dp
    // of vertical padding.
    Row(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Skeleton(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 56.dp)
                .size(width = 46.dp, height = spToDp(16.sp))
        )
        // The weight gives this bar all the width left after the first bar and the paddings.
        Skeleton(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 32.dp, end = 24.dp)
                .weight(1f)
                .height(spToDp(16.sp))
        )

    }
}
