/*
 * Starts watching announcements for the overview. It shows Loading unless data is already on
 * screen, then takes one time snapshot. After that it pairs every repository result with the
 * latest search query and hands each pair to RefreshAnnouncementsContinuation. collectLatest
 * cancels work still running on an older pair when a newer one arrives.
 */
package announcements.overview

import app.clock.toZonedDateTime as nowZoned
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Follows the announcement results together with the search query and rebuilds the overview state.
 */
class ObserveAnnouncementsLambda(private val model: AnnouncementsOverviewAllViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (model.uiState.value !is AnnouncementsDataState) {
            model.uiState.value = Loading.INSTANCE
        }
        // The time is read once per invoke, so every later pair is judged against this same
        // instant.
        val currentTime = model.ntpTimeRepository.nowZoned().toOffsetDateTime()
        val currentLocalDateTime = currentTime.toLocalDateTime()
        val results = combine(model.announcementRepository.getAnnouncementFlow(), model.searchQuery) { result, query ->
            result to query
        }
        results.collectLatest(RefreshAnnouncementsContinuation(model, currentTime, currentLocalDateTime)::invoke)
    }
}
