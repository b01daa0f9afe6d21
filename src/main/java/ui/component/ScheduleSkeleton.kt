/*
 * Lays out placeholder shapes for a schedule view. ScheduleRecommendedSkeleton stacks two empty
 * spacers, ScheduleSkeleton shows an empty schedule-shaped card, and ScheduleSkeletonContent
 * arranges Skeleton bars like a schedule's text rows. Bar heights are given in sp and passed
 * through spToDp.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.route.compose.HvvTheme
import app.compose.util.spToDp

@Composable
fun ScheduleRecommendedSkeleton(modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (title, content) = createRefs()

        Spacer(
            modifier = Modifier
                .constrainAs(title) {
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints

                    // The title spans from the parent's top to the content's top, and the content
                    // spans from the title's bottom to the parent's bottom, so the two spacers
                    // share the layout's height with no gap.
                    linkTo(top = parent.top, bottom = content.top)
                    linkTo(start = parent.start, end = parent.end)
                },
        )

        Spacer(
            modifier = Modifier
                .constrainAs(content) {
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints

                    linkTo(top = title.bottom, bottom = parent.bottom)
                    linkTo(start = parent.start, end = parent.end)
                },
        )
    }
}

@Composable
fun ScheduleSkeleton(modifier: Modifier = Modifier) {
    // ThemedCard receives an empty content lambda, so only the width modifier and the schedule
    // shape are supplied.
    ThemedCard(
        modifier = modifier
            .fillMaxWidth(),
        shape = HvvTheme.shapes.schedule,
        content = {

        }
    )
}

@Composable
fun ScheduleSkeletonContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives this bar the row width that the fixed bar leaves. In a 360 dp
            // column, padding takes 28 dp and the 56 dp padding plus the 64 dp bar take 120 dp,
            // leaving 212 dp.
            Skeleton(
                modifier = Modifier
                    .weight(1f)
                    .height(spToDp(24.sp)),
            )

            Skeleton(
                modifier = Modifier
                    .padding(start = 56.dp)
                    .size(64.dp, spToDp(24.sp)),
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Same split as the first row: the 20 dp padding plus the 100 dp bar also leave 212
            // dp.
            Skeleton(
                modifier = Modifier
                    .weight(1f)
                    .height(spToDp(14.sp)),
            )

            Skeleton(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(100.dp, spToDp(14.sp)),
            )
        }

        // Full-width bar set 32 dp below both header rows.
        Skeleton(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(spToDp(24.sp)),
        )

        // align(End) puts this 64 dp bar at the column's end edge.
        Skeleton(
            modifier = Modifier
                .padding(top = 14.dp)
                .size(64.dp, spToDp(18.sp))
                .align(Alignment.End),
        )
    }
}
