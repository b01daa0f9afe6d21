package app.ui.event

import app.lifecycle3.LifecycleScope
import app.settings.SettingsStore
import app.settings2.EnabledToggle
import app.tracking.TicketRepositoryBase
import kotlinx.coroutines.launch

/**
 * The program's analytics: hands every event and screen view on to each tracker (Adjust, then
 * Firebase) and keeps the trackers in step with the app. The tracking consent (key_tracking_allowed)
 * switches them on or off, a change of the accessibility mode or the shop login sends the user
 * properties again, and the shop's page views and sales are reported as they happen.
 */
class CollectorOwner(
    @JvmField val toggles: List<EnabledToggle>,
    val settingsRepository: SettingsStore,
    @JvmField val ticketManager: TicketRepositoryBase,
    scope: LifecycleScope,
) : Analytics {

    init {
        // Each source is collected in its own coroutine for as long as the scope lives.
        scope.launch { RouteInfoCollector(this@CollectorOwner).collect() }
        scope.launch { ErrorStateCollector(this@CollectorOwner).collect() }
        scope.launch { FavoritesCollector(this@CollectorOwner).collect() }
        scope.launch { PositionCollector(this@CollectorOwner).collect() }
        scope.launch { LoadingStateCollector(this@CollectorOwner).collect() }
    }

    /** Sends the user properties again; each tracker reads them fresh. */
    fun refresh() {
        toggles.forEach { it.trackUserProperties() }
    }

    fun dispatch(screenView: ScreenView) {
        toggles.forEach { it.trackScreenView(screenView) }
    }

    fun handle(event: UiEvent) {
        toggles.forEach { it.trackEvent(event) }
    }

    override fun trackEvent(event: UiEvent) = handle(event)

    override fun trackScreenView(screenView: ScreenView) = dispatch(screenView)

    override fun onAppStart() = refresh()
}
