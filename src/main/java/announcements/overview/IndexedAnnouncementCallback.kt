/*
 * Forwards a clicked item to callback together with the position items.size + offset, e.g. 5 items
 * and offset 2 give 7. Kinds 0 and 1 expect an AnnouncementInfo, and any other kind expects a
 * Place.
 */
package announcements.overview

import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

class IndexedAnnouncementCallback(
    private val items: List<*>,
    private val callback: (Any, Int) -> Unit,
    private val offset: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Takes offset before callback and always sets kind 0.
     */
    constructor(
        items: List<*>,
        offset: Int,
        callback: (Any, Int) -> Unit,
    ) : this(
        items = items,
        callback = callback,
        offset = offset,
        kind = 0,
    )

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> onAnnouncementClick(p1 as AnnouncementInfo)
            1 -> onAnnouncementClick(p1 as AnnouncementInfo)
            else -> {
                // items.size is read when the click happens, so a list that grows before the click
                // shifts the reported index.
                callback.invoke(p1 as Place, items.size + offset)
            }
        }
    }

    private fun onAnnouncementClick(info: AnnouncementInfo) {
        callback.invoke(info, items.size + offset)
    }
}
