/*
 * Link handler that does nothing with the link it receives.
 */
package app.announcement

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink

object AnnouncementLinkNoOp : (AnnouncementLink) -> Unit {

    override fun invoke(link: AnnouncementLink) {}
}
