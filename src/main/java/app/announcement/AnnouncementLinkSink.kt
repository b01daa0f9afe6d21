/*
 * Accepts an announcement link and discards it, doing no work.
 */
package app.announcement

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink

object AnnouncementLinkSink : (AnnouncementLink) -> Unit {

    override fun invoke(link: AnnouncementLink) {}
}
