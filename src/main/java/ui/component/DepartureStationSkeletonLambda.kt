/*
 * Draws a loading placeholder from Skeleton bars, exposed as an object that implements a
 * @Composable () -> Unit so it can be passed wherever a composable lambda is expected. The layout
 * is a fixed block on the left and a column beside it holding one wide bar above a row of two
 * short bars.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

internal object DepartureStationSkeletonLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(8.dp, 14.dp, 16.dp, 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Heights go through spToDp with sp values so each bar tracks the height of the text it
            // replaces.
            Skeleton(Modifier.padding(end = 42.dp).size(42.dp, spToDp(20.sp)))
            // weight(1f) gives this column all the row width left after the leading block and its
            // 42dp end padding.
            Column(
                modifier = Modifier.weight(1f).padding(start = 8.dp, top = 2.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Padding is applied before fillMaxWidth, so the bar fills the width minus a 42dp
                // gap on the right.
                Skeleton(Modifier.padding(end = 42.dp).fillMaxWidth().height(spToDp(16.sp)))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // SpaceBetween pins this 56dp bar to the left edge and the 64dp bar to the
                    // right edge, leaving the gap between them.
                    Skeleton(Modifier.size(56.dp, spToDp(16.sp)))
                    Skeleton(Modifier.size(64.dp, spToDp(16.sp)))
                }
            }
        }
    }
}
