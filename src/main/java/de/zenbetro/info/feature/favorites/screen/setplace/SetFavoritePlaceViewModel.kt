/*
 * Backs the screen where a favourite place is picked: a place list state with its own events, a
 * separate stop state for the current-location item, and save-enabled and error flows.
 * Current-location loading and searching each collect a flow of (state, event) pairs, pushing
 * every state into placeState and any non-null event into placeEvents. Each of those two has its
 * own job, cancelled only by the next call of the same kind. Saving and location lookups run as
 * separate coroutines: their failures go to placeEvents as ShowError or into stopState as
 * UnknownErrorState.
 */
package de.zenbetro.info.feature.favorites.screen.setplace

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.util.exceptionHandler as coroutineExceptionHandler
import app.manipulation.PlaceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.places.LocationSource as Locality
import location.LocationRepository
import favorites.setplace.PlaceListState
import favorites.setplace.Loading
import app.tordarex.SmexExecutor
import app.tordarex.SmexRepository
import app.helpers.LabeledOption
import app.shared2.LoadingState
import app.ticket.availability.OfflineState
import app.ticket.availability.ServiceDisabledState
import app.ticket.availability.UnknownErrorState
import app.ticket.availability.ChangeState
import app.ticket.availability.ReadyState
import de.zenbetro.info.repositories.database.entity.locality.Place as FavoritePlaceErrorState
import de.zenbetro.info.repositories.database.entity.locality.Place as SetStopEvent
import app.tooltip2.TooltipRepository
import search.PlaceRepository as LocalitySearch
import app.search.SearchUseCase

/**
 * Each mutable flow is internal and paired with a read-only flow for the screen; helpers handed
 * this ViewModel, such as LoadPlacesState, may write them too.
 */
class SetFavoritePlaceViewModel(
    internal val favoriteRepository: PlaceLoader,
    internal val locationManager: LocationRepository,
    private val smexRepository: SmexExecutor,
    internal val tooltipRepository: TooltipRepository,
    searchUseCase: SearchUseCase,
) : ViewModel() {
    /**
     * The search use case is kept under the LocalitySearch type; searchLocalities passes it to
     * placesLoader.
     */
    internal val localityRepository: LocalitySearch = searchUseCase

    /**
     * Stays at Loading until loadCurrentLocation or searchLocalities emits its first state.
     */
    internal val placeState = MutableStateFlow<PlaceListState>(Loading.INSTANCE)
    val placeStateFlow = placeState.asStateFlow()
    /**
     * No replay: events emitted while nobody collects placeEventFlow are lost, including the save
     * result.
     */
    internal val placeEvents = MutableSharedFlow<SetPlaceEvent>()
    val placeEventFlow = placeEvents.asSharedFlow()

    /**
     * Moves from ReadyState through LoadingState to the lookup outcome, or to UnknownErrorState on
     * a failure.
     */
    internal val stopState = MutableStateFlow<ChangeState>(ReadyState.INSTANCE)
    val stopStateFlow = stopState.asStateFlow()
    internal val stopEvents = MutableSharedFlow<SetStopEvent>()
    val stopEventFlow = stopEvents.asSharedFlow()

    /**
     * Starts false, so saving begins disabled.
     */
    internal val saveEnabledState = MutableStateFlow(false)
    val saveEnabledFlow = saveEnabledState.asStateFlow()

    /**
     * Null means no error to show.
     */
    internal val errorState = MutableStateFlow<FavoritePlaceErrorState?>(null)
    val errorFlow = errorState.asStateFlow()

    /**
     * The two jobs don't cancel each other, so a location load and a search can both write
     * placeState; whichever emits last wins.
     */
    private var loadJob: Job? = null
    private var searchJob: Job? = null

    /**
     * Set before the job starts, so it holds the newest term even while the previous search is
     * being cancelled.
     */
    internal var searchQuery: String? = null

    /**
     * RESULT_OK is emitted only after savePlace returns; a thrown save skips it and reports
     * ShowError instead.
     */
    fun savePlace(oldPlace: Place, locality: Locality) {
        // The handler cannot suspend, so it launches a new coroutine in viewModelScope to emit the
        // error.
        viewModelScope.launch(
            coroutineExceptionHandler { error ->
                viewModelScope.launch { placeEvents.emit(SetPlaceEvent.ShowError(error)) }
            }
        ) {
            favoriteRepository.savePlace(oldPlace, locality)

            placeEvents.emit(SetPlaceEvent.SetResult(resultCode = Activity.RESULT_OK))
        }
    }

    fun loadCurrentLocation() {
        // A repeated tap restarts the lookup instead of running two.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            coroutineExceptionHandler { error ->
                viewModelScope.launch { placeEvents.emit(SetPlaceEvent.ShowError(error)) }
            }
        ) {
            // Every pair's state is emitted; the event is optional.
            nearestPlaceLoader(locationManager = locationManager)
                .onEach { (state, event) ->
                    placeState.emit(state)
                    // A null event means the pair only updates the list.
                    event?.let { placeEvents.emit(it) }
                }
                .collect()
        }
    }

    /**
     * Looks up the current location for the current-location item: the stop state runs from
     * loading to the outcome; without the permission it is asked for, and a switched-off location
     * service is offered to be turned on.
     */
    fun requestCurrentLocation(
        serviceLauncher: ActivityResultLauncher<IntentSenderRequest>,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
    ) {
        // Any exception, including from resolveLocation, ends in UnknownErrorState through this
        // handler.
        viewModelScope.launch(coroutineExceptionHandler { stopState.value = UnknownErrorState(it) }) {
            // Set before the suspending lookup so the item shows progress meanwhile.
            stopState.value = LoadingState
            val state = locationManager.resolveLocation(null)
            // Stored before any launcher runs, so the outcome is visible while the system dialog
            // is open.
            stopState.value = state
            // Other states need no follow-up: OfflineState asks for fine and coarse location
            // access, ServiceDisabledState launches its resolution as an intent sender request.
            when (state) {
                is OfflineState -> permissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                is ServiceDisabledState -> serviceLauncher.launch(IntentSenderRequest.Builder(state.resolution).build())
            }
        }
    }

    /** The permission was just granted: the location is looked up again. */
    fun onLocationAccessGranted() {
        // Failures here also land in stopState as UnknownErrorState.
        viewModelScope.launch(coroutineExceptionHandler { stopState.value = UnknownErrorState(it) }) {
            // LoadPlacesState gets this ViewModel and the launched coroutine scope.
            favorites.setplace.LoadPlacesState(this@SetFavoritePlaceViewModel).invoke(this)
        }
    }

    /** Records the picked [locality] in the search history of [searchContext]. */
    fun tryToUpdateSmexAndIm(locality: Locality, searchContext: LabeledOption) {
        (smexRepository as SmexRepository).storeLocality(locality, searchContext)
    }

    /** Counts the use of a picked place towards the use-address tooltip; other localities are not counted. */
    fun tryToTrackFrequentUse(locality: Locality) {
        // The is check also smart-casts locality to Place for recordPlaceUsage.
        if (locality is Place) {
            tooltipRepository.recordPlaceUsage(locality)
        }
    }

    fun searchLocalities(search: String?) {
        searchQuery = search
        // No delay before searching: each call cancels the previous collector at once, so only the
        // latest term's states reach placeState.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            coroutineExceptionHandler { error ->
                viewModelScope.launch { placeEvents.emit(SetPlaceEvent.ShowError(error)) }
            }
        ) {
            // The repositories are passed in explicitly instead of the ViewModel.
            placesLoader(
                searchQuery = search,
                favoriteRepository = favoriteRepository,
                tooltipRepository = tooltipRepository,
                localityRepository = localityRepository,
            )
                .onEach { (state, event) ->
                    placeState.emit(state)
                    // As in loadCurrentLocation, a null event only updates placeState.
                    event?.let { placeEvents.emit(it) }
                }
                .collect()
        }
    }
}
