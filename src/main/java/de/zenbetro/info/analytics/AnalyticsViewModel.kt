package de.zenbetro.info.analytics

import androidx.lifecycle.ViewModel
import app.ui.event.Analytics
import app.ui.event.ParcelableAction
import app.ui.event.UiEvent

/**
 * Thin forwarders, so screens report analytics through a ViewModel.
 */
class AnalyticsViewModel(
    val analytics: Analytics,
) : ViewModel() {

    fun trackEvent(event: UiEvent) {
        analytics.trackEvent(event)
    }

    fun trackScreenView(screenView: ParcelableAction) {
        analytics.trackScreenView(screenView)
    }
}
