package app.ui.event

/**
 * Collects the ticket manager's logged-in flow into the owner's action collector.
 */
class FavoritesCollector(val owner: CollectorOwner) {

    /**
     * Index 2 marks logged-in values; indices must stay distinct across these collectors.
     */
    suspend fun collect() {
        owner.ticketManager.loggedInFlow.collect(ActionCollector(owner, 2))
    }
}
