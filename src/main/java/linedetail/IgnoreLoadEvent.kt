/*
 * Private singleton error handler that takes any ErrorState and does nothing.
 */
package linedetail

import app.error.ErrorState

private object IgnoreLoadEvent : (ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {}
}
