/*
 * Line callback that ignores its argument and returns Unit immediately.
 */
package ui.component

import app.parcel.Line

internal object IgnoreItemAction2 : (Line) -> Unit {
    override fun invoke(line: Line) = Unit
}
