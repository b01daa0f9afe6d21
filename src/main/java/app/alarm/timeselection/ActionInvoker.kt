/*
 * Binds a Disturbance to an action, running it as a no-argument function.
 */
package app.alarm.timeselection

import model.timeframe.Disturbance

class ActionInvoker(
    private val action: (Disturbance) -> Unit,
    private val argument: Disturbance
) : () -> Unit {
    override fun invoke() {
        action(argument)
    }
}
