package de.zenbetro.info.feature.route.screen.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journey.search.CoordinateLookup
import app.journey.search.PrivarelRepositoryImpl
import app.journey.search.locationSearch
import app.linecolor.AppConfig
import app.manipulation.PlaceLoader
import app.places.LocationSource
import app.search.SearchUseCase
import app.ticket.availability.AvailabilityState
import app.ticket.availability.ChangeState
import app.ticket.availability.ReadyState
import app.tooltip2.TooltipRepository
import app.tordarex.SmexExecutor
import app.tordarex.SmexRepository
import app.helpers.LabeledOption
import de.zenbetro.info.navigation.argument.RouteSearchArgument
import de.zenbetro.info.navigation.deeplink.GeoIntentDeeplink
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.LocationRepository
import routesearch.PlaceSearchJob
import routesearch.RouteSearchLoader
import routesearch.SearchTimeoutLoader
import search.state.LocalitySet
import search.state.NoInput
import search.state.RouteSearchFormState
import search.state.RouteSearchInputState
import search.state.TextQuery
import tooltip.TooltipConfig

/**
 * The route search screen (route/search): the start and destination fields, the suggestions for
 * the field that has the focus, the current location and the deep links that fill the fields.
 * It is opened with a [RouteSearchArgument] ("argument") and, from a link, a
 * [RouteSearchDeeplink] or a [GeoIntentDeeplink] ("deeplink").
 */
class RouteSearchViewModel(
    savedStateHandle: SavedStateHandle,
    val config: AppConfig,
    val placeLoader: PlaceLoader,
    val privarelRepository: CoordinateLookup,
    val locationRepository: LocationRepository,
    val smexExecutor: SmexExecutor,
    val tooltipRepository: TooltipRepository,
    val routeSearchRepository: SearchUseCase,
) : ViewModel() {

    val argument: RouteSearchArgument? = savedStateHandle.get<RouteSearchArgument>("argument")
    val routeDeeplink: RouteSearchDeeplink? = savedStateHandle.get<Any>("deeplink") as? RouteSearchDeeplink
    val geoIntentDeeplink: GeoIntentDeeplink? = savedStateHandle.get<Any>("deeplink") as? GeoIntentDeeplink
    val geoIntentDestination: LocationSource? = geoIntentDeeplink?.dest

    val startState = MutableStateFlow<RouteSearchInputState>(argument?.start?.let { LocalitySet(it) } ?: TextQuery())
    val startStateFlow: StateFlow<RouteSearchInputState> = startState.asStateFlow()
    val destState = MutableStateFlow<RouteSearchInputState>(
        (argument?.dest ?: geoIntentDestination)?.let { LocalitySet(it) } ?: TextQuery(),
    )
    val destStateFlow: StateFlow<RouteSearchInputState> = destState.asStateFlow()

    /** True while the start field has the focus, false for the destination field. */
    val focusStartState = MutableStateFlow(argument?.focusDest != true)
    val focusStartFlow: StateFlow<Boolean> = focusStartState.asStateFlow()
    val isOriginSelection: StateFlow<Boolean> get() = focusStartFlow

    /** The via stop handed on to the result. */
    val pendingLocality = MutableStateFlow<Place?>(argument?.via)
    val pendingLocalityFlow: StateFlow<Place?> = pendingLocality.asStateFlow()

    /** The suggestions or results for the text in the focused field. */
    val queryState = MutableStateFlow<RouteSearchFormState>(NoInput.INSTANCE)
    val queryStateFlow: StateFlow<RouteSearchFormState> = queryState.asStateFlow()

    /** The state of the current-location lookup. */
    val resultsState = MutableStateFlow<ChangeState>(ReadyState.INSTANCE)
    val resultsStateFlow: StateFlow<ChangeState> = resultsState.asStateFlow()

    /** Whether the address tooltip may be shown. */
    val tooltipState = MutableStateFlow(false)

    /**
     * A deep link's places are in the fields (RouteSearchLoader sets it once they are loaded): the
     * screen then makes the search.
     */
    val tooltipStateFlow = MutableStateFlow(false)
    val tooltipVisibleFlow: StateFlow<Boolean> = tooltipStateFlow

    var showSharedElementTransitions: Boolean = argument?.showSharedElementTransitions ?: false

    /** No start was given: the current location becomes the start once it is known. */
    var startUnset: Boolean = argument?.start == null && routeDeeplink?.start == null && routeDeeplink?.startCoordinate == null

    var isCurrentLocationRequested: Boolean = false

    var favoritesJob: Job? = null
    private var searchJob: Job? = null

    init {
        val deeplink = routeDeeplink
        if (deeplink != null) {
            viewModelScope.launch { RouteSearchLoader(this, this@RouteSearchViewModel, deeplink) }
        }
        onLoadFavorites()
        // Without a start the current location is looked up: SelectionEffect makes it the start.
        if (startUnset) requestCurrentLocation()
    }

    /** The suggestions without typed text: favourites and recent places. */
    fun onLoadFavorites() {
        favoritesJob?.cancel()
        searchJob?.cancel()
        favoritesJob = viewModelScope.launch { PlaceSearchJob(this@RouteSearchViewModel, "").start() }
    }

    /** Searches places for [text] for the focused field; a newer search replaces an older one. */
    fun search(text: String) {
        favoritesJob?.cancel()
        searchJob?.cancel()
        searchJob = viewModelScope.launch { PlaceSearchJob(this@RouteSearchViewModel, text).start() }
    }

    fun reload() {
        val focused = if (focusStartState.value) startState.value else destState.value
        search((focused as? TextQuery)?.query.orEmpty())
    }

    fun updateInputText(query: String) {
        if (focusStartState.value) startState.value = TextQuery(query) else destState.value = TextQuery(query)
        if (query.isBlank()) onLoadFavorites() else search(query)
    }

    /**
     * Puts [locality] into the start field or, with [isDestination], the destination field; null
     * empties the field. A filled start moves the focus on to the destination.
     */
    fun setLocation(locality: LocationSource?, isDestination: Boolean) {
        val state = locality?.let { LocalitySet(it) } ?: TextQuery()
        if (isDestination) {
            destState.value = state
        } else {
            startState.value = state
            startUnset = false
            if (locality != null) focusStartState.value = false
        }
        queryState.value = NoInput.INSTANCE
    }

    /** The field is named by the focus: [isOrigin] is the start field. */
    fun setLocality(locality: LocationSource?, isOrigin: Boolean) = setLocation(locality, !isOrigin)

    /** Exchanges start and destination. */
    fun swapLocations() {
        val start = startState.value
        startState.value = destState.value
        destState.value = start
    }

    /** Remembers that [locality] was used, for the order of later suggestions and, searched with, among the recent searches under [searchContext]. */
    fun resolveLocality(locality: LocationSource?, searchContext: LabeledOption? = null) {
        if (locality != null && searchContext != null) (smexExecutor as SmexRepository).storeLocality(locality, searchContext)
        val place = locality as? Place ?: return
        tooltipRepository.recordPlaceUsage(place)
    }

    /** Looks the current location up; the result lands in [resultsState]. */
    fun requestCurrentLocation() {
        viewModelScope.launch { SearchTimeoutLoader(this@RouteSearchViewModel).start() }
    }

    suspend fun requestSearchLocation(waitForLocation: Long): ChangeState =
        locationRepository.resolveLocation(waitForLocation)

    /** The place a deep link names: by text (and city), else by its coordinate. */
    suspend fun findPlace(
        locationQuery: String? = null,
        city: String? = null,
        type: String? = null,
        coordinate: Coordinate? = null,
    ): Place? {
        val repository = privarelRepository as PrivarelRepositoryImpl
        val text = listOfNotNull(locationQuery, city).joinToString(", ")
        val found = if (text.isEmpty()) emptyList() else repository.locationSearch(text, null)
        val place = found.firstOrNull { type == null || it.placeType?.javaClass?.simpleName.equals(type, ignoreCase = true) } ?: found.firstOrNull()
        return place ?: coordinate?.let { privarelRepository.resolveCoordinate(it) as? Place }
    }

    fun dismissTooltip(tooltip: TooltipConfig) {
        tooltipState.value = false
        tooltipRepository.markTooltipShown(tooltip)
    }
}
