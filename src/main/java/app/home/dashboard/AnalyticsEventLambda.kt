/*
 * Records a click analytics event and then passes two of the four arguments on to onResult. Mode
 * picks between two cases: a line-station click built from a service, its announcements, a place
 * and a position, or a positional click with an action-button flag.
 */
package app.home.dashboard

import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.ui.event.ClickPosition
import app.ui.event.LineStationClick

class AnalyticsEventLambda(
    val analytics: AnalyticsViewModel,
    val onResult: (Any?, Any?) -> Unit,
    val mode: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        // every argument is cast to the type its mode expects, so a wrong type throws
        // ClassCastException before anything is tracked or forwarded.
        when (mode) {
            0 -> {
                val line = p1 as Service
                val announcements = p2 as List<*>
                val departurePlace = p3 as Place
                val position = (p4 as Number).toInt()
                val event =
                    LineStationClick(position, line, departurePlace.name ?: "", announcements.size)
                analytics.analytics.trackEvent(event)
                onResult(line, announcements)
            }
            else -> {
                val position = (p1 as Number).toInt()
                val hasActionButton = p2 as Boolean
                val announcements = p3 as List<*>
                val lines = p4 as List<*>
                val event = ClickPosition(position, hasActionButton)
                analytics.analytics.trackEvent(event)
                onResult(announcements, lines)
            }
        }
    }
}
