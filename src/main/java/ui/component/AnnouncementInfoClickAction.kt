/*
 * Binds one announcement to a click callback, yielding a no-argument function that reports that
 * announcement.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

class AnnouncementInfoClickAction(
    private val onClick: (AnnouncementInfo) -> Unit,
    private val info: AnnouncementInfo,
) : () -> Unit {

    override fun invoke(): Unit = onClick(info)
}
