/*
 * Accepts an ErrorState and ignores it, acting as a do-nothing error handler.
 */
package app.favorites2

import app.error.ErrorState

object EmptyFavoriteConsumer : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState): Unit {

    }
}
