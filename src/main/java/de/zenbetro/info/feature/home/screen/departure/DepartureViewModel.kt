package de.zenbetro.info.feature.home.screen.departure

import app.parcel.TransportType
import android.net.ConnectivityManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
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
import app.departure.FavoriteLinesUpdater
import app.departure.DepartureListsCombiner
import app.departure.DepartureListsHolder
import app.departure.DepartureLoadCoroutine
import app.departure.DepartureErrorHandler
import app.departure.DepartureEvent
import app.departure.ServicesDisabledState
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
import app.settings.SettingsStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import permissions.LocationPermissionKt
import permissions.PendingIntentLauncherKt
import java.time.LocalDateTime
import location.LocationFix
import location.LocationRepository

class DepartureViewModel(
    private val privarelRepository: CoordinateLookup,
    internal val favoriteRepository: PlaceLoader,
    internal val locationManager: LocationRepository,
    private val announcementRepository: AnnouncementRepository,
    @JvmField val ntpTimeRepository: TimestampSource,
    @JvmField internal val config: AppConfig,
    internal val connectivityManager: ConnectivityManager,
    internal val settings: SettingsStore,
) : ViewModel() {
    private var loadJob: Job? = null
    internal var secondaryLoadJob: Job? = null

    /**
     * The selected transport types of the departure list; none selected shows every type.
     */
    internal val mutableUiState = MutableStateFlow(emptyList<Any?>())

    /**
     * A transport type button of the departures' header: [selected] adds [type] to the selection,
     * otherwise it leaves it (the last one leaving shows every type again). The list is filtered
     * anew on each change (FavoriteLinesUpdater collects the selection).
     */
    internal fun selectTransportationType(type: TransportType, selected: Boolean) {
        mutableUiState.value = if (selected) mutableUiState.value + type else mutableUiState.value - type
    }
    @JvmField internal val mutableDepartures = MutableStateFlow<BookmarkedConnectionBodyContent>(IdleState.INSTANCE)
    internal val departures = mutableDepartures.asStateFlow()

    internal val mutableLoadState = MutableStateFlow<DepartureResult>(EmptyDepartureResult.INSTANCE)
    internal val loadState = mutableLoadState.asStateFlow()

    /**
     * The time the shown departures were loaded at (network time); null while none are shown.
     */
    @JvmField internal val mutableError = MutableStateFlow<LocalDateTime?>(null)
    internal val anchorDate = mutableError.asStateFlow()

    private var updatesJob: Job? = null

    internal val eventChannel = MutableSharedFlow<DepartureEvent>()

    /**
     * While set, refresh returns at once, so a second call never restarts a running load; only
     * reload clears it here.
     */
    @JvmField internal var isRunning = false
    fun refresh(force: Boolean) {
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
            // force is the extended search: the wider radius, and an empty result shows the
            // far-away state instead of another, wider search.
            loadDepartures(locationManager.observeRoutes().filterIsInstance<LocationFix>().first(), force)
        }
    }

    /**
     * Loads the departures around [location] (an [extendedSearch] uses the wider radius): the
     * overview card's state and the list, filtered and sorted by the favourite lines
     * (FavoriteLinesUpdater); new announcements load them again.
     */
    internal suspend fun loadDepartures(location: LocationFix, extendedSearch: Boolean) {
        val favoriteLines = favoriteRepository.observeLines().first()
        fetchDepartures(location, includeHidden = extendedSearch).collectLatest { lists ->
            FavoriteLinesUpdater(this, extendedSearch).update(Triple(location, lists, favoriteLines))
        }
    }

    /** Shows more departures: the search again with the extended radius. */
    internal fun loadMore() {
        isRunning = false
        refresh(force = true)
    }

    /**
     * Follows the location from the screen's start to its stop: each location state sets the
     * departures shown (handleLocation), a fix loads them and refreshes them periodically.
     */
    internal fun startUpdates() {
        updatesJob?.cancel()
        updatesJob = viewModelScope.launch(exceptionHandler(DepartureErrorHandler(this, 2))) {
            DepartureLoadCoroutine(this@DepartureViewModel, false)
        }
    }

    internal fun stopUpdates() {
        updatesJob?.cancel()
        secondaryLoadJob?.cancel()
        loadJob?.cancel()
        isRunning = false
    }

    /** The permission was granted, the location service dialog or the app settings closed. */
    internal fun onLocationPermissionGranted() = startUpdates()

    internal fun onLocationServiceResult() = startUpdates()

    internal fun onLocationSettingsResult() = startUpdates()

    /**
     * The departures' location button: asks for the permission when it is missing, offers to turn
     * the location service on when that is off, and otherwise looks for the location again.
     */
    internal fun requestLocation(
        hasPermission: Boolean,
        permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        serviceLauncher: ManagedActivityResultLauncher<IntentSenderRequest, *>,
    ) {
        val departures = mutableDepartures.value
        when {
            !hasPermission -> LocationPermissionKt.launchLocationPermissions(permissionLauncher)
            departures is ServicesDisabledState -> PendingIntentLauncherKt.launchPendingIntent(serviceLauncher, departures.resolution)
            else -> startUpdates()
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

            // This check uses the unwrapped error, like the departures state above.
            mutableLoadState.value = if (error.unwrapCancellationException() is OfflineError) NoInternetError.INSTANCE else GeneralErrorResult(error)
            mutableError.value = null
        }

        @JvmStatic
        suspend fun DepartureViewModel.fetchDepartures(
            locationFix: LocationFix,
            includeHidden: Boolean,
        ): Flow<DepartureListsHolder> {
            // Announcements are the first input of the combination below.
            val start = PlaceFlow(announcementRepository.getAnnouncementFlow(), 3)

            val end = privarelRepository.listDepartures(
                locationFix.coordinate,
                includeHidden = includeHidden,
            ).let { flowOf(it) }

            // The latest announcements and the departures become the clusters per line and
            // station (with their announcements), the lines and the transport types.
            val combiner = DepartureListsCombiner(this, null, includeHidden)
            return combineWith(start, end, combiner as suspend (Any?, Any?) -> DepartureListsHolder)
        }
    }
}
