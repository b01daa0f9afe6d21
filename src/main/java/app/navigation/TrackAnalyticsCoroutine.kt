package app.navigation

import app.ui.event.ToggleNone
import de.zenbetro.info.analytics.AnalyticsViewModel

// Tracks the ToggleNone event, then runs the block.
internal suspend fun TrackAnalyticsCoroutine(
    analyticsViewModel: AnalyticsViewModel,
    block: suspend () -> Unit,
) {
    // The event is tracked before block runs, so it is recorded even if block throws.
    analyticsViewModel.trackEvent(ToggleNone.INSTANCE)
    block()
}
