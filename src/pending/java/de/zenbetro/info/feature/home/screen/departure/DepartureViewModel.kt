package de.zenbetro.info.feature.home.screen.departure

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.clock.TimestampSource
import app.departure.BookmarkedConnectionBodyContent
import app.departure.DepartureResult
import app.departure.EmptyDepartureResult
import app.departure.GeneralErrorResult
import app.departure.GeneralErrorState
import app.departure.IdleState
import app.departure.LoadedState
import app.departure.NoInternetError
import app.departure.NoInternetState
import app.departure.ServerCommunicationState
import errors.OfflineError
import errors.ServerError
import app.flow.transform.PlaceFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine as combineWith
import app.hvv.common.unwrapCancellationException
import app.journey.search.CoordinateLookup
import app.util.exceptionHandler
import app.linecolor.AppConfig
import app.manipulation.PlaceLoader
import app.places.FavoriteBase
import app.settings.SettingsStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationFix
import location.LocationRepository

class DepartureViewModel(
    private val privarelRepository: CoordinateLookup,
    internal val favoriteRepository: PlaceLoader,
    internal val locationManager: LocationRepository,
    private val announcementRepository: AnnouncementRepository,
    val ntpTimeRepository: TimestampSource,
    internal val config: AppConfig,
    internal val connectivityManager: ConnectivityManager,
    private val settings: SettingsStore,
) : ViewModel() {
    private var loadJob: Job? = null
    internal var secondaryLoadJob: Job? = null

    private val mutableUiState = MutableStateFlow(emptyList<FavoriteBase>())
    internal val mutableDepartures = MutableStateFlow<BookmarkedConnectionBodyContent>(IdleState.INSTANCE)
    internal val departures = mutableDepartures.asStateFlow()

    internal val mutableLoadState = MutableStateFlow<DepartureResult>(EmptyDepartureResult.INSTANCE)
    internal val loadState = mutableLoadState.asStateFlow()

    internal val mutableError = MutableStateFlow<Throwable?>(null)
    internal val error = mutableError.asStateFlow()

    internal val eventChannel = MutableSharedFlow<Unit>()

    /**
     * While set, refresh returns at once, so a second call never restarts a running load; only
     * reload clears it here.
     */
    internal var isRunning = false
    internal fun refresh(force: Boolean) {
        if (isRunning) {
            return
        }

        isRunning = true
        // Both jobs are cancelled before the new launch so an older collection cannot overwrite
        // departures after the new one starts.
        secondaryLoadJob?.cancel()
        loadJob?.cancel()

        // Failures from the location lookup or the collected flow go to handleError instead of
        // reaching the scope.
        loadJob = viewModelScope.launch(exceptionHandler { handleError(it) }) {
            // force becomes includeHidden, so a forced refresh also asks for hidden departures.
            fetchDepartures(locationManager.observeRoutes().filterIsInstance<LocationFix>().first(), includeHidden = force).collect {
                mutableDepartures.value = it
            }
        }
    }

    // Clears the running flag so that refresh starts a new load.
    internal fun reload() {
        isRunning = false
        refresh(force = false)
    }

    companion object {
        internal fun DepartureViewModel.handleError(error: Throwable) {
            // The unwrapped error chooses the departures state, while GeneralErrorState keeps the
            // original throwable.
            when (val unwrappedError = error.unwrapCancellationException()) {
                is OfflineError -> mutableDepartures.value = NoInternetState.INSTANCE
                is ServerError -> mutableDepartures.value = ServerCommunicationState.INSTANCE
                else -> mutableDepartures.value = GeneralErrorState(error)
            }

            // This check uses the original error, not the unwrapped one.
            mutableLoadState.value = if (error is OfflineError) NoInternetError.INSTANCE else GeneralErrorResult(error)
            mutableError.value = null
        }

        private suspend fun DepartureViewModel.fetchDepartures(
            locationFix: LocationFix,
            includeHidden: Boolean,
        ): Flow<BookmarkedConnectionBodyContent> {
            // Announcements are the first input of the combination below.
            val start = PlaceFlow(announcementRepository.getAnnouncementFlow(), 3)

            val end = privarelRepository.listDepartures(
                locationFix.coordinate,
                includeHidden = includeHidden,
            ).let { flowOf(it) }

            // Each LoadedState pairs the latest announcements with the departure list and records
            // includeHidden so the screen can tell which mode it shows.
            return combineWith(start, end) { sortedAnnouncements, departures ->
                LoadedState(
                    departures = departures,
                    announcements = sortedAnnouncements,
                    includeHidden = includeHidden,
                )
            }
        }
    }
}
