/*
 * Draws a loading placeholder in the shape of a place row, built from Skeleton boxes. It uses the
 * same 10.dp start padding, 24sp icon and 12sp vertical icon padding as CurrentLocationLambda, so
 * the row keeps its size when a skeleton is replaced by a real entry. It holds no state and is
 * invoked from composable code.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Placeholder row: an icon-sized skeleton followed by two text-line skeletons.
class PlaceSkeletonLambda {
    @Composable
    operator fun invoke() {
        Row(
            modifier =  Modifier.padding(start = 10.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Aligning to the top keeps the icon level with the first text line when the column
            // grows taller than the icon.
            Skeleton(
                modifier = Modifier
                    .padding(vertical = spToDp(12.sp))
                    .size(spToDp(24.sp))
                    .align(Alignment.Top)
            )
            // A minimum height of 48.dp matches the icon's 12 + 24 + 12 stack at the default font
            // scale.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .padding(
                        start = 10.dp,
                        top = spToDp(5.sp),
                        bottom = spToDp(5.sp),
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start) {
                // The first bar fills the width left after the icon, like a place name.
                Skeleton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(spToDp(16.sp))
                )
                // Because size is applied before padding, the box stays 120.dp by 16sp, and the
                // 4.dp top inset falls inside that box.
                Skeleton(
                    modifier = Modifier
                        .size(
                            width = 120.dp,
                            height = spToDp(16.sp)
                        )
                        .padding(top = 4.dp)
                )
            }
        }
    }
}
