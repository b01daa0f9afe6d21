/*
 * Builds the constraint block that pins an element near the parent's top, stretched between the
 * parent's sides with 24.dp margins.
 */
package station.detail

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * The top margin is 16.dp minus 2.sp converted through density; at font scale 1 that gives 16 - 2
 * = 14.dp.
 */
fun ConstrainTopLambda(density: Density): ConstrainScope.() -> Unit = {
    val dp16 = 16.dp

    val dp2Sp = 2.sp

    this.fillWidthTop().linkTo(
        this.parent.top,
        margin = dp16 - density.run { dp2Sp.toDp() },
    )

    val dp24 = 24.dp

    this.linkTo(
        this.parent.start,
        this.parent.end,
        startMargin = dp24,
        endMargin = dp24,
    )

}
