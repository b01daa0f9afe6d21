package app.web

import app.ui.event.BackEvent
import de.zenbetro.info.analytics.AnalyticsViewModel

/** A tap on the web screen's top bar button that closes it, tracked as the back click. */
internal fun AnalyticsViewModel.trackCloseClick() = trackEvent(BackEvent.INSTANCE)
