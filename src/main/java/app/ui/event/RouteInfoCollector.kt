package app.ui.event

/**
 * Collects the settings' tracking-allowed state into the owner's action collector.
 */
class RouteInfoCollector(val owner: CollectorOwner) {

    /**
     * The index 0 tells ActionCollector which source this is; each collector uses a distinct one.
     */
    suspend fun collect() {
        owner.settingsRepository.trackingAllowedState.collect(ActionCollector(owner, 0))
    }
}
