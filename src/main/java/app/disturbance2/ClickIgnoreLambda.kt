/*
 * A line-click callback that ignores the clicked line.
 */
package app.disturbance2

import app.parcel.Line

object ClickIgnoreLambda : (Line) -> Unit {
    override fun invoke(line: Line) {
        Unit
    }
}
