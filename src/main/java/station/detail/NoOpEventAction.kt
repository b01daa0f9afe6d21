/*
 * Error-state callback that ignores every ErrorState it receives.
 */
package station.detail

import app.error.ErrorState

object NoOpEventAction : (ErrorState) -> Unit {
    override fun invoke(p1: ErrorState) {}
}
