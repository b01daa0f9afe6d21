/*
 * Reads the announcement update time from settings, fetches departures from the database, passes
 * them through r_2.H, and hands a LoadedDepartures made from that result and the update time to
 * the announcement state.
 */
package announcement.fetch

import app.helpers.r_2
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsRepository
import state.LoadedDepartures

class DepartureLoadCoroutine(private val viewModel: AnnouncementRepositoryImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // Throws ClassCastException if the tracker is not a SettingsRepository, before any
        // database work starts.
        val updateTime = (viewModel.updateTracker as SettingsRepository).announcementUpdateTime

        val departures = viewModel.database.getDepartures()
        val state = viewModel.announcementState

        val latest = r_2.H(departures)
        state.i(LoadedDepartures(latest, updateTime))
    }
}
