/*
 * Extension factories on AnalyticsViewModel that wrap a selection callback so every selection
 * first records an analytics event and then calls the wrapped callback. The returned lambdas take
 * one extra Int position, which reaches analytics but not the wrapped callback.
 */
package app.home.dashboard

import app.parcel.Line
import app.ui.event.AnnouncementSelected
import app.ui.event.SelectItem
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Records AnnouncementSelected with position, line and place name; a null name is sent as an empty
 * string.
 */
internal fun AnalyticsViewModel.LineAnnouncementLambda(onAnnounce: (Place, Line) -> Unit): (Place, Line, Int) -> Unit =
    { place, line, position ->
        analytics.trackEvent(AnnouncementSelected(position, line, place.name.orEmpty()))
        onAnnounce(place, line)
    }

/**
 * Records only SelectItem with the position; the places and service are not logged.
 */
internal fun AnalyticsViewModel.ServiceAnnouncementLambda(onAnnounce: (List<Place>, Service) -> Unit): (List<Place>, Service, Int) -> Unit =
    { announcements, line, position ->
        analytics.trackEvent(SelectItem(position))
        onAnnounce(announcements, line)
    }
