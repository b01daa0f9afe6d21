/*
 * Records a toggle-none analytics event, then runs the given suspend action in the caller's
 * coroutine.
 */
package app.navigation

import app.ui.event.ToggleNone
import de.zenbetro.info.analytics.AnalyticsViewModel

suspend fun AnalyticsTrackingSuspend(
    analyticsViewModel: AnalyticsViewModel,
    action: suspend () -> Unit
) {
    analyticsViewModel.trackEvent(ToggleNone.INSTANCE)
    action()
}
