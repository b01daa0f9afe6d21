/*
 * Reports any pending count as an Int error, clears it, and then signals the sync channel.
 */
package app.tracking

internal class PendingValueEmitter(private val state: TicketManager) {
    suspend operator fun invoke() {
        val count = state.pendingCount
        count?.let {
            state.errorChannel.emit(it.toInt())
        }
        state.pendingCount = null
        state.syncChannel.emit(Unit)
    }
}
