/*
 * Recomputes the announcement list each time the read announcements or the current subscription
 * change, reusing the announcements and lines given at construction. A Room query over
 * announcement_read is combined with the subscription flow, and every resulting pair is handed to
 * ComputeAnnouncementsAction.
 */
package app.announcements.list

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import announcement.fetch.AnnouncementRepositoryImpl
import app.parcel.Line
import app.database5.AnnouncementReadQuery
import app.disturbance.LantaTroRepositoryImpl
import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class LoadReadAnnouncementsCoroutine(
	private val model: AnnouncementListViewModel,
	private val announcements: List<AnnouncementInfo>,
	private val lines: List<Line>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Both repositories are cast to their concrete types to reach the DAO and the subscription
		// flow; any other implementation fails here with a ClassCastException.
		val dao = (model.announcementRepository as AnnouncementRepositoryImpl).announcementReadDao
		val query = RoomSQLiteQuery.acquire("SELECT * FROM announcement_read", 0)
		// Re-emits whenever the announcement_read table or the stored disturbance alarms change
		// (an empty list until the alarm store is first read); both values travel on as one pair.
		val flow = combine(
			CoroutinesRoom.createFlow(dao.database, false, arrayOf("announcement_read"), AnnouncementReadQuery(dao, query, 0)),
			(model.lantaTroRepository as LantaTroRepositoryImpl).currentSubscription.map { it.orEmpty() },
			{ reads, token -> Pair(reads, token) },
		)
		flow.collect { ComputeAnnouncementsAction(model, announcements, lines, null).invoke(it, null) }
	}
}
