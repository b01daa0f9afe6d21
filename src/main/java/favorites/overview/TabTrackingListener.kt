/*
 * Sends an analytics event chosen by page index through the model's analytics tracker. With
 * tabIndex 0, pages 0 and 1 map to two events and any other page throws NotImplementedError; with
 * any other tabIndex, pages 0 and 1 map to two different events and other pages send nothing.
 */
package favorites.overview

import app.ui.event.FavoriteAdd
import app.ui.event.NoOpResult2
import app.ui.event.ShowMapAction
import app.ui.event.ToggleAll
import de.zenbetro.info.analytics.AnalyticsViewModel

internal class TabTrackingListener(
    private val model: AnalyticsViewModel,
    private val tabIndex: Int,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        when (tabIndex) {
            0 -> when (index) {
                0 -> model.analytics.trackEvent(ToggleAll.INSTANCE)
                1 -> model.analytics.trackEvent(NoOpResult2.INSTANCE)
                else -> throw NotImplementedError("Tracking for tab index $index not yet implemented")
            }
            else -> when (index) {
                0 -> model.analytics.trackEvent(FavoriteAdd.INSTANCE)
                1 -> model.analytics.trackEvent(ShowMapAction.INSTANCE)
            }
        }
    }
}
