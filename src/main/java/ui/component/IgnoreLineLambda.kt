/*
 * No-op callback for a Line; invoking it changes nothing.
 */
package ui.component

import app.parcel.Line

object IgnoreLineLambda : Function1<Line, Unit> {
        override fun invoke(line: Line) {
            // Intentionally does nothing.
        }
    }
