/*
 * A file-private ErrorState handler that drops every error passed to it.
 */
package linedetail

import app.error.ErrorState

private object IgnoreStateEvent : (ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {}
}
