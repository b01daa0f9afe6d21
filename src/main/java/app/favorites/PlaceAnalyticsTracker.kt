package app.favorites

import app.ui.event.FavoriteAction
import app.ui.event.FavoriteTypeClick
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Click handler for a place row: kind 0 tracks the clicked place's favorite type,
 * any other kind tracks a favorite action for [place]; then forwards [place] to
 * [callback].
 */
internal class PlaceAnalyticsTracker(
    private val kind: Int,
    private val analytics: AnalyticsViewModel,
    private val place: Place,
    private val callback: (Place) -> Unit,
) : (Place) -> Unit {
    override fun invoke(place: Place) {
        // Kind 0 reads the type from the argument, other kinds from the stored place.
        if (kind == 0) analytics.trackEvent(FavoriteTypeClick(place.favoriteType))
        else analytics.trackEvent(FavoriteAction(this.place.favoriteType))
        // Always forwards the stored place, never the argument, after tracking.
        callback(this.place)
    }
}
