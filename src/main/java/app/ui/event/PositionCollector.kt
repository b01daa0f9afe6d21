package app.ui.event

/**
 * Collects the ticket manager's retry flow into the owner's action collector.
 */
class PositionCollector(val owner: CollectorOwner) {

    /**
     * Index 3 marks retry values so ActionCollector can dispatch on source.
     */
    suspend fun collect() {
        owner.ticketManager.retryFlow.collect(ActionCollector(owner, 3))
    }
}
