/*
 * Wraps a click target so each click reports one analytics event and passes the item on to
 * callback, with variant fixed at construction choosing the expected item type and the event. The
 * item is cast to that type first, so a mismatched or null item throws before anything is reported
 * or forwarded.
 */
package app.announcement

import app.bookmark.db.ConnectionItem
import departures.Departure
import model.timeframe.Disturbance
import app.parcel.Line
import app.places.FavoriteBase
import app.places.OtherFavorite
import app.ui.event.ClickDeparture
import app.ui.event.ClickFavorite
import app.ui.event.ClickTextUrl
import app.ui.event.ScreenClassParams
import app.ui.event.ToggleAllOff
import app.ui.event.ToggleOff
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Reports a click to analytics and forwards the clicked item (or, for links, its url)
 * to [callback]. The kind of item depends on [variant].
 */
class AnnouncementClickListener(
    private val viewModel: AnalyticsViewModel,
    private val callback: (Any?) -> Unit,
    private val variant: Int,
) : (Any?) -> Unit {

    /**
     * Omits variant and uses 2, so this form handles Disturbance items.
     */
    constructor(
        callback: (Any?) -> Unit,
        viewModel: AnalyticsViewModel,
    ) : this(viewModel, callback, 2)

    override fun invoke(item: Any?) {
        when (variant) {
            0 -> {
                item as AnnouncementLink
                viewModel.analytics.trackEvent(ClickTextUrl(url = item.url, label = item.label))
                // Forwards item.url rather than the link itself, after reporting its url and
                // label.
                callback(item.url)
            }

            1 -> {
                item as Line
                viewModel.analytics.trackEvent(ToggleOff.INSTANCE)
                callback(item)
            }

            2 -> {
                item as Disturbance
                // Calls back before reporting ScreenClassParams, unlike the other variants.
                callback(item)
                viewModel.analytics.trackEvent(ScreenClassParams)
            }

            3 -> {
                item as Place
                // Only FavoriteBase favorites are reported; an OtherFavorite place reaches
                // callback with no event.
                when (val favoriteType = item.favoriteType) {
                    is FavoriteBase -> viewModel.analytics.trackEvent(ClickFavorite(favoriteType))
                    is OtherFavorite -> Unit
                }
                callback(item)
            }

            4 -> {
                item as ConnectionItem
                viewModel.analytics.trackEvent(ToggleAllOff)
                callback(item)
            }

            else -> {
                // Every variant other than 0 to 4 treats item as a Departure.
                item as Departure
                // Reports the departure's line with the click.
                viewModel.analytics.trackEvent(ClickDeparture(item.line))
                callback(item)
            }
        }
    }
}
