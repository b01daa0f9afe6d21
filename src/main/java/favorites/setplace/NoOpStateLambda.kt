/*
 * Accepts a ChangeState and discards it, so invoking it has no effect.
 */
package favorites.setplace

import app.ticket.availability.ChangeState

object NoOpStateLambda : (ChangeState) -> Unit {
    override fun invoke(p: ChangeState) {
    }
}
