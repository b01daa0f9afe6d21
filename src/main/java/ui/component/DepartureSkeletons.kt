package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DepartureClusterSkeleton(modifier: Modifier = Modifier) {
    // A cluster card's outline while loading: the line's badge above two of its directions.
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Skeleton(Modifier.size(44.dp, spToDp(24.sp)))
            DepartureDirectionSkeleton(Modifier.padding(top = 16.dp))
            DepartureDirectionSkeleton(Modifier.padding(top = 16.dp))
        }
    }
}

@Composable
fun DepartureDirectionSkeleton(modifier: Modifier = Modifier) {
    Row(modifier) {
        // Heights come from sp values converted through spToDp, so the placeholders follow the font
        // scale.
        Skeleton(Modifier.padding(top = 8.dp, end = 32.dp).weight(1f).height(spToDp(16.sp)))
        Column {
            // The 86 dp column on the right sits beside the weighted left bar, which takes the
            // rest of the row.
            Skeleton(Modifier.size(86.dp, spToDp(24.sp)))
            Skeleton(Modifier.padding(top = 4.dp).size(86.dp, spToDp(16.sp)))
        }
    }
}
