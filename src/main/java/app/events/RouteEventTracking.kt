/*
 * Turns route and station-list UI events into analytics calls on a FirebaseTracker. Each of the
 * two functions switches on the event's type, builds a bundle of fixed keys from that event's
 * fields, and passes it to logEvent under one of three event names: "click", "change_focus" or
 * "block_view". The functions keep no state and need no call order, so any event can be tracked at
 * any time.
 */
package app.events

import androidx.core.os.bundleOf
import app.analytics.FirebaseTracker
import app.ui.event.BlockSearch
import app.ui.event.ClickFavorite
import app.ui.event.ClickIndex
import app.ui.event.LineDetailsArrowClick
import app.ui.event.ClickStation
import app.ui.event.ClickViaTitle
import app.ui.event.FavoritesCountEvent
import app.ui.event.PinSelect
import app.ui.event.ReminderAction
import app.ui.event.ReminderEvent
import app.ui.event.RemindSelect
import app.ui.event.RouteEvent
import app.ui.event.SelectAll
import app.ui.event.SelectionDismiss
import app.ui.event.SelectionNone
import app.ui.event.SelectItem
import app.ui.event.StationClickEvent
import app.ui.event.SwipeAction

/*
 * The route and station-list events as FirebaseTracker logs them (moved out of the app/events
 * merge bag, whose other members are library copies).
 */

fun trackRouteEvent(tracker: FirebaseTracker, event: RouteEvent) {
    // Each listed type makes exactly one logEvent call. A RouteEvent whose type matches no branch
    // falls through this statement and logs nothing.
    when (event) {
        is PinSelect -> {
            // A true select is reported as "select" and a false one as "deselect", the same
            // mapping used for the remind and line-details-arrow clicks below.
            val action = if (event.select) "select" else "deselect"

            // Event names, keys and values are sent to the tracker exactly as written.
            // Changing any of them changes what gets recorded.
            tracker.logEvent(
                "click",
                bundleOf(
                    "action" to action,
                    "element" to "pin",
                )
            )
        }
        is RemindSelect -> {
            val action = if (event.select) "select" else "deselect"

            // This differs from the pin click only in its "element" value, so the two can be told
            // apart in the recorded data.
            tracker.logEvent(
                "click",
                bundleOf(
                    "action" to action,
                    "element" to "remind"
                )
            )
        }
        is ReminderEvent -> {
            // ReminderEvent has three kinds; the Java interface is not sealed, so the third is
            // the else branch.
            val focus = when (event) {
                is SwipeAction -> "map"
                is ReminderAction -> "connection"
                else -> "connection_plus_map"
            }

            // The focus name is the only parameter; this event sends no position.
            tracker.logEvent(
                "change_focus",
                bundleOf(
                    "new_focus" to focus
                )
            )
        }
        is ClickIndex -> {
            // bundleOf stores each value by its runtime type and throws for a type a Bundle cannot
            // hold, so position must stay a bundle-compatible type.
            tracker.logEvent(
                "click",
                bundleOf(
                    "element" to "walk_to",
                    "position" to event.position,
                )
            )
        }
        is SelectItem -> {
            tracker.logEvent(
                "click",
                bundleOf(
                    "element" to "announcement",
                    "position" to event.position,
                )
            )
        }
        is ClickViaTitle -> {
            // viaTitle true reports "title", false reports "details".
            val viaTitle = if (event.viaTitle) "title" else "details"

            // Both "btn_position" and "position" are sent: the first holds the title/details
            // string and the second the event's list position.
            tracker.logEvent(
                "click",
                bundleOf(
                    "btn_position" to viaTitle,
                    "element" to "line_details",
                    "position" to event.position,
                )
            )
        }
        is LineDetailsArrowClick -> {
            val action = if (event.select) "select" else "deselect"

            tracker.logEvent(
                "click",
                bundleOf(
                    "action" to action,
                    "element" to "line_details_arrow",
                    "position" to event.position,
                )
            )
        }
        is SelectAll -> {
            // This and the next two clicks take no data from the event, so each bundle holds one
            // fixed "element" entry.
            tracker.logEvent(
                "click",
                bundleOf(
                    "element" to "calendar_save"
                )
            )
        }
        is SelectionNone -> {
            tracker.logEvent(
                "click",
                bundleOf(
                    "element" to "connection_share"
                )
            )
        }
        is SelectionDismiss -> {
            tracker.logEvent(
                "click",
                bundleOf(
                    "element" to "ticketing_options"
                )
            )
        }
    }
}

/**
 * Counts are logged as "block_view" and taps as "click", and every bundle carries a "block" of
 * either favorites or search_results.
 */
fun trackStationClickEvent(tracker: FirebaseTracker, event: StationClickEvent) {
    when (event) {
        is FavoritesCountEvent -> {
            // The count goes out as given, so a count of zero is still logged.
            tracker.logEvent(
                "block_view",
                bundleOf(
                    "block" to "favorites",
                    "count" to event.count,
                )
            )
        }
        is ClickFavorite -> {
            // "title" carries the station's name, and "favoriteType" is added only for favorites
            // taps.
            tracker.logEvent(
                "click",
                bundleOf(
                    "block" to "favorites",
                    "element" to "station",
                    "position" to event.position,
                    "title" to event.stationName,
                    "favoriteType" to event.favoriteType,
                )
            )
        }
        is BlockSearch -> {
            // A null query is sent as an empty string, so "search_text" is always present
            // as a String.
            tracker.logEvent(
                "block_view",
                bundleOf(
                    "block" to "search_results",
                    "count" to event.resultCount,
                    "search_text" to (event.searchQuery ?: ""),
                )
            )
        }
        is ClickStation -> {
            // This matches the favorites click except for the "block" value and the missing
            // "favoriteType" key.
            tracker.logEvent(
                "click",
                bundleOf(
                    "block" to "search_results",
                    "element" to "station",
                    "position" to event.position,
                    "title" to event.stationName,
                )
            )
        }
    }
}
