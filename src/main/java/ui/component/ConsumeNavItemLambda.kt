/*
 * A (Line) -> Unit callback that ignores its argument and does nothing.
 */
package ui.component

import app.parcel.Line

object ConsumeNavItemLambda : (Line) -> Unit {
    override fun invoke(line: Line) {}
}
