/*
 * Accepts an ErrorState and discards it, so callers get an empty error handler.
 */
package app.favorites2

import app.error.ErrorState

object EmptyItemConsumer : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState): Unit {

    }
}
