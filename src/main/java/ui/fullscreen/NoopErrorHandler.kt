/*
 * Default error handler for FullscreenError that ignores every error.
 */
package ui.fullscreen

import app.error.ErrorState

internal object NoopErrorHandler : (ErrorState) -> Unit {

    override fun invoke(it: ErrorState) = Unit
}
