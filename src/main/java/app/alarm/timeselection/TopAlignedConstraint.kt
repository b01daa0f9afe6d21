/*
 * Pins the element to the parent's top edge, centred between its sides.
 */
package app.alarm.timeselection

import androidx.constraintlayout.compose.ConstrainScope

val TopAlignedConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    linkTo(parent.start, parent.end)
}
