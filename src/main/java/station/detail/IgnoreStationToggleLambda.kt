/*
 * No-op callback for a line toggle; ignores the line and the selection flag.
 */
package station.detail

import app.parcel.Line

object IgnoreStationToggleLambda : (Line, Boolean) -> Unit {
    override fun invoke(line: Line, selected: Boolean) {}
}
