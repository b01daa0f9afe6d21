package app.favorites2

import app.ui.event.UiEvent
import de.zenbetro.info.analytics.AnalyticsViewModel

/** The special favourites screen's location permission was refused, so its bottom action goes back. */
data object FavoritesLocationPermissionFailureTracking : UiEvent

/** The click reports the event [eventFactory] makes, if any, to [analytics] and then runs. */
fun (() -> Unit).withAnalytics(eventFactory: (() -> UiEvent)? = null, analytics: AnalyticsViewModel): () -> Unit = {
    eventFactory?.let { analytics.trackEvent(it()) }
    this()
}

/** The click with its argument reports the event [eventFactory] makes from it, if any, and then runs. */
fun <T> ((T) -> Unit).withAnalytics(eventFactory: ((T) -> UiEvent)? = null, analytics: AnalyticsViewModel): (T) -> Unit = { value ->
    eventFactory?.let { analytics.trackEvent(it(value)) }
    this(value)
}
