/*
 * Emits a key on the retry channel. The ticketConfiguration key is emitted only when the pending
 * count is set and differs from the recorded total, and that count is then recorded as the new
 * total.
 */
package app.tracking

internal class ConfigurationEmitter(
    private val key: String,
    private val state: TicketManager,
) {
    suspend operator fun invoke() {
        if (key == "ticketConfiguration") {
            val latestCount = state.pendingCount
            if (latestCount != null && latestCount != state.pendingTotal) {
                state.pendingTotal = state.pendingCount
                state.retryChannel.emit(key)
            }
        } else {
            state.retryChannel.emit(key)
        }
    }
}
