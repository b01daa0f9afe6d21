/*
 * Wraps an action and an entry as a no-argument function that passes the entry to the action.
 */
package ui.component

import connections.Entry

class ActionLambda2(private val action: (Entry) -> Unit,
        private val event: Entry,
        private val variant: Int) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Both branches make the same call, so every variant value gives the same result.
        when (this.variant) {
            0 -> {
                this.action(this.event)
            }
            else -> {
                this.action(this.event)
            }
        }
    }
}
