/*
 * Callback object that takes an ErrorState and does nothing with it.
 */
package app.home.dashboard

import app.error.ErrorState

object IgnoreResultAction : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState) {
    }
}
