/*
 * Draws a loading placeholder for a line entry. It shows a short fixed block followed by a bar
 * filling the rest of the row, both centred vertically.
 */
package ui.component

import app.compose.util.spToDp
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

@Composable
fun LineSkeletonContent() {
    Row(
        modifier = Modifier.padding(start = 10.dp, end = 24.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The height is given in sp and converted with spToDp, so the block's height tracks the
        // text size setting.
        Skeleton(modifier = Modifier.size(width = 44.dp, height = spToDp(24.sp)))
        // Padding comes after fillMaxWidth and height, so the 10 dp gap is taken out of the bar's
        // own width rather than added to it.
        Skeleton(modifier = Modifier.fillMaxWidth()
            .height(spToDp((16).sp))
            .padding(start = 10.dp))
    }
}
