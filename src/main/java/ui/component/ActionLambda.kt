/*
 * Wraps a callback and its ErrorState argument as a no-argument function that calls the callback,
 * then returns Unit when kind is 0 and true otherwise.
 */
package ui.component

import app.error.ErrorState

class ActionLambda(
    private val callback: (ErrorState) -> Unit,
    private val managedVehicle: ErrorState,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        callback(managedVehicle)
        return if (kind == 0) Unit else true
    }
}
