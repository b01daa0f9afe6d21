/*
 * Binds a DepartureCluster to a callback as a no-argument function. Kind 0 passes the whole
 * cluster and returns Unit. Kind 2 passes only its line and returns true. Any other kind passes
 * the cluster and returns true.
 */
package ui.component

import app.model.departure.DepartureCluster

// Several click handlers share this class; [kind] selects which one runs.
class ActionThunk(
    private val callback: (Any?) -> Unit,
    private val item: DepartureCluster,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) {
            callback(item)
            return Unit
        }
        // Every non-zero kind goes through the Boolean path, so its result is always true.
        return invokeBoolean()
    }

    private fun invokeBoolean(): Boolean {
        when (kind) {
            2 -> callback(item.line)
            else -> callback(item)
        }
        return true
    }
}
