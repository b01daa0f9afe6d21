/*
 * A no-argument click callback that logs one analytics event through the given view model, with
 * the event chosen by an integer type fixed at construction.
 */
package announcements.overview

import app.ui.event.NoOpAction
import app.ui.event.NoOpPlace
import app.ui.event.MonthChangeClick
import app.ui.event.NoOpSearch
import de.zenbetro.info.analytics.AnalyticsViewModel

class AnalyticsTrackingAction(private val analytics: AnalyticsViewModel, private val actionType: Int) : () -> Unit {
    // actionType selects which event this shared handler logs
    override fun invoke() {
        // Types 0, 1 and 2 share one event; 5 and any negative value fall through to the search
        // event.
        when (actionType) {
            0, 1, 2 -> analytics.analytics.trackEvent(NoOpAction.INSTANCE)
            3 -> analytics.analytics.trackEvent(NoOpPlace)
            4 -> analytics.analytics.trackEvent(MonthChangeClick.INSTANCE)
            else -> analytics.analytics.trackEvent(NoOpSearch.INSTANCE)
        }
    }
}
