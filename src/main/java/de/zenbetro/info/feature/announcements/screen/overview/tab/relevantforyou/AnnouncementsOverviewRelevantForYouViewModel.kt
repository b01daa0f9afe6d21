/*
 * Builds the state of the "relevant for you" announcements tab by joining the repository's
 * announcement result with the user's favourite lines, and publishes one state at a time on a
 * replayed shared flow. loadAnnouncements starts an update and collects both flows together. Each
 * pair is narrowed to the announcements that name a favourite line and passed to updateState,
 * which emits a success, partial success, empty or error state. refresh runs ViewModelRefresher in
 * its own job and raises isRefreshing, which the collector or setErrorState lowers again.
 * lastResult keeps the update time of the last full success, and the error and empty states set it
 * back to null.
 */
package de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.clock.TimestampSource
import app.clock.StepDefaults.splitByTime
import app.util.exceptionHandler
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import util.rootCause
import errors.OfflineError
import errors.ServerError
import app.manipulation.PlaceLoader
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import announcements.overview.relevantforyou.IdleState
import announcements.overview.relevantforyou.LoadingState
import announcements.overview.relevantforyou.EmptyState
import announcements.overview.relevantforyou.AnnouncementsState
import announcements.overview.relevantforyou.FavoriteLinesErrorState
import announcements.overview.relevantforyou.GeneralErrorState
import announcements.overview.relevantforyou.PartialSuccessState
import announcements.overview.relevantforyou.ResultState
import announcements.overview.relevantforyou.SuccessState
import announcements.overview.relevantforyou.ViewModelRefresher
import app.announcements.ErrorResult as LoadError
import app.announcements.AnnouncementResult as LoadResult
import app.announcements.SuccessResult as LoadSuccess
import app.announcements.AnnouncementsResult
import app.clock.toZonedDateTime

class AnnouncementsOverviewRelevantForYouViewModel(
    val announcementRepository: AnnouncementRepository,
    private val ntpTimeRepository: TimestampSource,
    private val favoriteRepository: PlaceLoader
) : ViewModel() {

    /**
     * Holds the running refresh, so each new refresh cancels the previous one before it starts.
     */
    private var job: Job? = null

    val isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow = isRefreshing.asStateFlow()

    /**
     * With replay 1 and DROP_OLDEST, a new collector gets the latest state at once, and emit never
     * suspends, because the replayed value is replaced.
     */
    private val results = MutableSharedFlow<AnnouncementsState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val resultsFlow = results.asSharedFlow()

    private val lastResult = MutableStateFlow<LocalDateTime?>(null)
    val lastResultFlow = lastResult.asStateFlow()

    init {
        // The flow is created but not stored.
        MutableSharedFlow<Unit>()
    }

    private var observeJob: Job? = null

    /**
     * Follows the announcement results and the favourite lines: the announcements that name a
     * favourite line are shown, or the favourite lines when the user has none yet.
     */
    fun loadAnnouncements() {
        observeJob?.cancel()
        // The handler cannot suspend, so it launches a new coroutine to emit the error state and
        // lower isRefreshing.
        observeJob = viewModelScope.launch(exceptionHandler { e -> viewModelScope.launch { setErrorState(e) } }) {
            // The update runs as a child coroutine, so the collection below starts without waiting
            // for it to finish.
            launch { announcementRepository.updateAnnouncement() }
            // combine emits only after both flows have emitted, then again on each change of
            // either one. Lines match by name: with favourites [U1], an announcement on [U1, U2]
            // is kept and one on [S3] is dropped. collectLatest cancels an unfinished updateState
            // when a newer pair arrives.
            combine(announcementRepository.getAnnouncementFlow(), favoriteRepository.observeLines()) { result, favorites ->
                result to favorites
            }.collectLatest { (result, favorites) ->
                val infos = (result as? AnnouncementsResult)?.announcements.orEmpty().filterIsInstance<AnnouncementInfo>()
                    .filter { info -> info.lines.any { line -> favorites.any { it.name == line.name } } }
                updateState(infos, favorites.isEmpty(), result, ntpTimeRepository.toZonedDateTime().toOffsetDateTime())
                // Lowers the indicator raised by refresh once a state has been emitted.
                isRefreshing.value = false
            }
        }
    }

    fun refresh() {
        isRefreshing.value = true
        job?.cancel()
        job = viewModelScope.launch(
            exceptionHandler { e -> viewModelScope.launch { setErrorState(e) } },
            block = { ViewModelRefresher(this@AnnouncementsOverviewRelevantForYouViewModel).refresh() }
        )
    }

    /**
     * shouldShowFavoriteLines is true when the user has no favourite lines, so in that case no
     * announcement list is shown.
     */
    suspend fun updateState(
        announcements: List<AnnouncementInfo>,
        shouldShowFavoriteLines: Boolean,
        result: LoadResult,
        currentTime: OffsetDateTime
    ) {
        // Announcements whose validity ends before currentTime are dropped, and those with no end
        // are kept. The rest are split by splitByTime into current and upcoming lists.
        if (!shouldShowFavoriteLines && announcements.isNotEmpty()) {
            // Duplicates are dropped by line names plus summary before splitting, so the same notice
            // from several requests is shown once; the first occurrence wins.
            val (currentAnnouncements, upcomingAnnouncements) = announcements
                .filter { it.validity.end?.isBefore(currentTime) != true }
                .distinctBy { it.lines.map { line -> line.name } to it.summary }
                .let { splitByTime(it, currentTime) }

            // Both lists are passed, so a favourite is listed here only when no remaining
            // announcement names it, and this includes a favourite whose only announcement has
            // expired.
            val favoriteLines = favoritesWithoutAnnouncements(
                announcements = upcomingAnnouncements + currentAnnouncements
            )

            emitLoaded(
                result = result,
                currentAnnouncements = currentAnnouncements,
                upcomingAnnouncements = upcomingAnnouncements,
                favoriteLines = favoriteLines,
                currentTime = currentTime
            )
            return
        }
        // Reached when the user has no favourites, or when no announcement names one of them.
        if (result is LoadError) {
            if (!shouldShowFavoriteLines) {
                // An offline root cause maps to LoadingState and a server root cause to IdleState.
                // Any other failure keeps the whole cause in GeneralErrorState.
                val newState = when (result.cause.rootCause()) {
                    is OfflineError -> LoadingState.INSTANCE
                    is ServerError -> IdleState.INSTANCE
                    else -> GeneralErrorState(result.cause)
                }
                results.emit(newState)
                this.lastResult.value = null
            } else {
                results.emit(FavoriteLinesErrorState(result.cause))
                this.lastResult.value = null
            }
        } else {
            // Reads the favourites again, using only their first emission. A flow that ends
            // without emitting gives an empty list.
            val favoriteLines = favoriteRepository.observeLines().firstOrNull() ?: emptyList()
            val currentTime = currentTime.toLocalDateTime()
            results.emit(EmptyState(favoriteLines, currentTime))
            this.lastResult.value = null
        }
    }

    /** Shows the failure of a refresh that threw instead of returning a result. */
    suspend fun setErrorState(e: Throwable) {
        // Lowers the indicator here as well, because a failure skips the collector that would
        // otherwise reset it.
        isRefreshing.value = false
        results.emit(
            when (e.rootCause()) {
                is OfflineError -> LoadingState.INSTANCE
                is ServerError -> IdleState.INSTANCE
                else -> GeneralErrorState(e)
            }
        )
        lastResult.value = null
    }

    private suspend fun emitLoaded(
        result: LoadResult,
        currentAnnouncements: List<AnnouncementInfo>,
        upcomingAnnouncements: List<AnnouncementInfo>,
        favoriteLines: List<FavoriteLine>,
        currentTime: OffsetDateTime
    ) {
        val currentTime = currentTime.toLocalDateTime()
        // An error that comes with announcements still shows them, as a partial success carrying
        // the cause. In that case lastResult is left as it was.
        if (result is LoadError) {
            results.emit(
                PartialSuccessState(
                    currentAnnouncements,
                    upcomingAnnouncements,
                    favoriteLines,
                    currentTime,
                    result.cause
                )
            )
        } else {
            results.emit(
                SuccessState(
                    currentAnnouncements,
                    upcomingAnnouncements,
                    favoriteLines,
                    currentTime
                )
            )
            // Any result that is not a LoadSuccess clears the stored update time.
            this.lastResult.value = (result as? LoadSuccess)?.updateDateTime
        }
    }

    /**
     * Uses the first emission of the favourites flow, and gives an empty list if the flow ends
     * without one.
     */
    private suspend fun favoritesWithoutAnnouncements(
        announcements: List<AnnouncementInfo>
    ): List<FavoriteLine> {
        return favoriteRepository.observeLines()
            .firstOrNull()
            ?.filter { line ->
                announcements.none { announcement ->
                    announcement.lines.any {
                        it.name == line.name
                    }
                }
            }
            .orEmpty()
    }

}
