package favorites.overview

import app.ui.event.BackEvent
import app.ui.event.SearchLineAdd
import app.ui.event.PlaceAddClick
import de.zenbetro.info.analytics.AnalyticsViewModel

/** A tap on a favourites tab: page 0 is tracked as the places tab, page 1 as the lines tab. */
internal fun AnalyticsViewModel.trackTabSelected(page: Int) = TabTrackingListener(this, 1).invoke(page)

/** A tap on the add button of the places page. */
internal fun AnalyticsViewModel.trackAddPlaceClick() = trackEvent(PlaceAddClick.INSTANCE)

/** A tap on the add button of the lines page. */
internal fun AnalyticsViewModel.trackAddLineClick() = trackEvent(SearchLineAdd)

/** A tap on the top bar's back button. */
internal fun AnalyticsViewModel.trackBackClick() = trackEvent(BackEvent.INSTANCE)
