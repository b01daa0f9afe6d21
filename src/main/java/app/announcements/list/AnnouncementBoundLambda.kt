package app.announcements.list

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/** Ignores the clicked value and passes the bound announcement and index to the handler. */
class AnnouncementBoundLambda(
	private val onSelect: (AnnouncementInfo, Int) -> Unit,
	private val info: AnnouncementInfo,
	private val index: Int,
	private val kind: Int,
) : (AnnouncementInfo) -> Unit {

	/**
	 * The clicked value is ignored; the announcement and index bound at construction are always
	 * passed.
	 */
	override fun invoke(it: AnnouncementInfo) {
		onSelect(info, index)
	}
}
