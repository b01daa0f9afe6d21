/*
 * Takes an ErrorState, ignores it and returns Unit.
 */
package dashboard

import app.error.ErrorState

object ZdIgnore : Function1<ErrorState, Unit> {
    override fun invoke(p1: ErrorState) = Unit
}
