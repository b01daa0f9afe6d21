/*
 * No-argument action that passes its stored Line to the callback when invoked.
 */
package ui.component

import app.parcel.Line

class ForwardingAction(
    private val callback: (Line) -> Unit,
    private val payload: Line,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(payload)
    }
}
