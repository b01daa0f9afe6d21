/*
 * Turns a one-argument click into callback(item, index), where index is fixed when the callback is
 * built. Kind picks the type p1 is cast to before it is forwarded: kinds 0–2 take
 * AnnouncementInfo, 3–7 a Bookmark, 8 a Contact, 9, 10 and every unlisted kind a Place, 11 a
 * Section and 12 a Boolean. An argument of the wrong type throws ClassCastException before the
 * callback runs.
 */
package announcements.overview

import app.bookmark.db.ConnectionItem as Bookmark
import app.places.Contact
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

class ForwardingCallback(
    private val callback: (Any, Int) -> Unit,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (val kind = kind) {
            0 -> onAnnouncementClick(p1 as AnnouncementInfo)
            1 -> onAnnouncementClick(p1 as AnnouncementInfo)
            2 -> onAnnouncementClick(p1 as AnnouncementInfo)
            3 -> onConnectionClick(p1 as Bookmark)
            4 -> onConnectionClick(p1 as Bookmark)
            5 -> onConnectionClick(p1 as Bookmark)
            6 -> onConnectionClick(p1 as Bookmark)
            7 -> onConnectionClick(p1 as Bookmark)
            8 -> callback.invoke(p1 as Contact, index)
            9 -> onPlaceClick(p1 as Place)
            10 -> onPlaceClick(p1 as Place)
            11 -> callback.invoke(p1 as Section, index)
            // The Boolean is passed to callback boxed, since its parameter type is Any.
            12 -> callback.invoke(p1 as Boolean, index)
            else -> {
                // Any kind outside 0–12, e.g. 13 or -1, lands here and expects a Place.
                onPlaceClick(p1 as Place)
            }
        }
    }

    /**
     * The three helpers do the same thing and differ only in the parameter type they accept.
     */
    private fun onConnectionClick(item: Bookmark) {
        callback.invoke(item, index)
    }

    private fun onPlaceClick(place: Place) {
        callback.invoke(place, index)
    }

    private fun onAnnouncementClick(info: AnnouncementInfo) {
        callback.invoke(info, index)
    }
}
