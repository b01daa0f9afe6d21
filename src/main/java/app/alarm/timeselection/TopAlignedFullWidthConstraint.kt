/*
 * Links the element's top to the parent top and centres it horizontally.
 */
package app.alarm.timeselection

import androidx.constraintlayout.compose.ConstrainScope

val TopAlignedFullWidthConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    linkTo(parent.start, parent.end)
}
