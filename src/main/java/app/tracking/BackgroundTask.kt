/*
 * Runs the product sync continuation on the ticket manager's IO dispatcher and suspends until it
 * finishes.
 */
package app.tracking

import kotlinx.coroutines.withContext

internal class BackgroundTask(private val state: TicketManager) {
    suspend operator fun invoke() {
        withContext(state.dispatchers.io) { ProductSyncContinuation(state, null).invokeSuspend(Unit) }
    }
}
