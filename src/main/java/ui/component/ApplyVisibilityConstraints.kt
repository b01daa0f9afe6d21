/*
 * Constraint block that hides its element (Gone) while the subscription is active and shows it
 * otherwise, pinned 8 dp from the parent's top and start edges.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import disturbance.LantaTroSubscription

class ApplyVisibilityConstraints(val dataState: LantaTroSubscription) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            visibility =
                if (dataState.active) Visibility.Gone else Visibility.Visible

            top.linkTo(parent.top, 8.dp)
            start.linkTo(parent.start, 8.dp)
        }
    }
}
