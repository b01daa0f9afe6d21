package routesearch

import app.ticket.availability.ChangeState

/**
 * No-op lambda for state change callback.
 */
object NoOpStateCallback : Function1<ChangeState, Unit> {
    /**
     * Accepts any state and does nothing.
     */
    override fun invoke(p1: ChangeState) {}
}
