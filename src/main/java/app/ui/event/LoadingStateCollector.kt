package app.ui.event

/**
 * Collects the ticket manager's download flow into the owner's action collector.
 */
class LoadingStateCollector(val owner: CollectorOwner) {

    /**
     * Index 4 marks download values; keep it unique among the collectors.
     */
    suspend fun collect() {
        owner.ticketManager.downloadFlow.collect(ActionCollector(owner, 4))
    }
}
