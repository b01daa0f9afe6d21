/*
 * Records an analytics event for a clicked list item, then passes the same item to onDone. The
 * kind value picks both the event type and how value is cast: kind 2 expects a ConnectionItem,
 * every other kind an AnnouncementInfo, and idx must always be a Number.
 */
package app.announcements.list

import app.bookmark.db.ConnectionItem
import app.ui.event.AnnouncementClick
import app.ui.event.AnnouncementSelectedEvent
import app.ui.event.ConnectionBookmarkedEvent
import app.ui.event.ReadItemClick
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/** Tracks the analytics event for a clicked item and then forwards the item. */
class AnnouncementActionLambda(
	private val model: AnalyticsViewModel,
	private val onDone: (Any?) -> Unit,
	private val kind: Int,
) : (Any?, Any?) -> Unit {

	override fun invoke(value: Any?, idx: Any?) {
		// Any kind other than 0, 1 or 2 falls to the AnnouncementClick branch. A value of the
		// wrong type fails its cast before anything is tracked.
		when (kind) {
			0 -> {
				val item = value as AnnouncementInfo
				val i = idx as Number
				model.analytics.trackEvent(AnnouncementSelectedEvent(i.toInt(), item.isRead))
				onDone(item)
			}
			1 -> {
				val item = value as AnnouncementInfo
				val i = idx as Number
				model.analytics.trackEvent(ReadItemClick(i.toInt(), item.isRead))
				onDone(item)
			}
			2 -> {
				val item = value as ConnectionItem
				val i = idx as Number
				model.analytics.trackEvent(ConnectionBookmarkedEvent(item, i.toInt()))
				onDone(item)
			}
			else -> {
				val item = value as AnnouncementInfo
				val i = idx as Number
				model.analytics.trackEvent(AnnouncementClick(i.toInt(), item))
				onDone(item)
			}
		}
	}
}
