/*
 * Constrain block pinning an element to the parent top, filling the width between 16dp side
 * insets.
 */
package app.alarm.timeselection

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

val ParentInsetConstraint: ConstrainScope.() -> Unit = {
    run { width = Dimension.fillToConstraints; this.top }.linkTo(parent.top)
    linkTo(parent.start, parent.end, 16.dp, 16.dp)
}
