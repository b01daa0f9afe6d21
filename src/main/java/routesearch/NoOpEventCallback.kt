package routesearch

import app.error.ErrorState

/**
 * No-op lambda for event callback.
 */
object NoOpEventCallback : Function1<ErrorState, Unit> {
    /**
     * Accepts any event and does nothing.
     */
    override fun invoke(p1: ErrorState) {}
}
