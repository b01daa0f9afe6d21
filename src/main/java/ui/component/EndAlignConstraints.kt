/*
 * Pins a composable's end to the parent's end and its top 8dp below a preceding reference, for use
 * as a ConstraintLayout constrainAs block.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import departures.Departure

class PullbackSymmetric(
    private val config: Departure, private val previousRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        // Realtime departures get a 16dp end gap, all others 26dp.
        p1.end.linkTo(
            p1.parent.end,
            margin = if (config.isRealtime) 16.dp else 26.dp
        )
        p1.top.linkTo(previousRef.bottom, margin = 8.dp)
    }

}
