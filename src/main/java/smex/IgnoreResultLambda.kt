/*
 * Accepts an ErrorState and deliberately does nothing with it.
 */
package smex

import app.error.ErrorState

object IgnoreResultLambda : (ErrorState) -> Unit {
    override fun invoke(p1: ErrorState) {}
}
