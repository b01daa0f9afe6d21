package events

import app.ui.event.ParcelableAction
import kotlinx.parcelize.Parcelize

/**
 * The station search screen's view (written from its callers: ScreenViewTracker reports it when the
 * screen opens, and the Firebase tracker names it "station_search").
 */
@Parcelize
object PlaceRecompose : ParcelableAction
