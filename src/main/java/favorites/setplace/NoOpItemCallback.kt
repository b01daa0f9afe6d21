/*
 * Singleton ChangeState callback whose invoke ignores its argument.
 */
package favorites.setplace

import app.ticket.availability.ChangeState

object NoOpItemCallback : (ChangeState) -> Unit {
    override fun invoke(it: ChangeState) {
    }
}
