package app.aida.detail

import app.error.ErrorState

/**
 * Accepts any ErrorState and ignores it, for places that need an error callback.
 */
object ItemCheckHandler : (ErrorState) -> Unit {
    override operator fun invoke(state: ErrorState) {
        // Intentionally left blank because this action does nothing.
    }
}
