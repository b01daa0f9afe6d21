package app.ui.event

/**
 * Collects the settings' accessibility mode state into the owner's action collector.
 */
class ErrorStateCollector(val owner: CollectorOwner) {

    /**
     * Index 1 routes accessibility mode values apart from the other sources in ActionCollector.
     */
    suspend fun collect() {
        owner.settingsRepository.accessibilityModeState.collect(ActionCollector(owner, 1))
    }
}
