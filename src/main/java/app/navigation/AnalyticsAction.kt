/*
 * Turns a plain click into analytics tracking plus the caller's suspend onClick, both run inside
 * the given scope.
 */
package app.navigation

import app.ui.event.SettingsClose
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click action that launches the analytics coroutine selected by [variant].
internal class AnalyticsAction(
    private val scope: CoroutineScope,
    private val analyticsViewModel: AnalyticsViewModel,
    private val onClick: suspend () -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Variant 0 tracks and then runs onClick through TrackAnalyticsCoroutine, and any value
        // other than 0 or 1 goes to the else branch.
        when (variant) {
            0 -> scope.launch { TrackAnalyticsCoroutine(analyticsViewModel, onClick) }
            1 -> scope.launch { AnalyticsTrackingSuspend(analyticsViewModel, onClick) }
            else -> {
                scope.launch { onClick() }
                // Tracked directly in invoke, not inside the launched coroutine, so this call does
                // not wait for onClick.
                analyticsViewModel.trackEvent(SettingsClose.INSTANCE)
            }
        }
    }
}
