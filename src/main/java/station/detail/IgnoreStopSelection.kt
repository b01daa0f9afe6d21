/*
 * Handler for a line and a selection flag whose invoke ignores both arguments.
 */
package station.detail

import app.parcel.Line

object IgnoreStopSelection : (Line, Boolean) -> Unit {

    override fun invoke(line: Line, selected: Boolean) {
    }

}
