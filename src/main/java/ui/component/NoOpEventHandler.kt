/*
 * Ignores every ErrorState passed in; the shared instance serves as a default.
 */
package ui.component

import app.error.ErrorState

class NoOpEventHandler : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState) = Unit

    companion object {
        val instance: NoOpEventHandler = NoOpEventHandler()
    }
}
