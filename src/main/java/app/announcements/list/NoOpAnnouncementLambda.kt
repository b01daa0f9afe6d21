package app.announcements.list

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/** Selection handler that ignores the announcement and its index. */
object NoOpAnnouncementLambda : (AnnouncementInfo, Int) -> Unit {
	/**
	 * Intentionally empty, for callers that need a handler but must not react to selection.
	 */
	override fun invoke(info: AnnouncementInfo, index: Int) {
	}
}
