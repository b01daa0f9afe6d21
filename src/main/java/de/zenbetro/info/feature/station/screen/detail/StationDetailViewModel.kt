package de.zenbetro.info.feature.station.screen.detail

import app.ui.event.Analytics as AnalyticsEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.clock.TimestampSource
import app.linecolor.AppConfig
import de.zenbetro.info.navigation.argument.StationDetailArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.util.exceptionHandler as coroutineErrorHandler
import app.journey.search.CoordinateLookup as PrivarelRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.parcel.Line
import location.LocationRepository
import app.settings.SettingsStore
import station.detail.AddressSearchResults
import station.detail.CancelDeparturesRef
import station.detail.DeparturesLoadingState
import station.detail.DeparturesState
import station.detail.FootpathLoadingState
import station.detail.FootpathState
import station.detail.LoadLocationStateCoroutine
import station.detail.RefreshIdleState
import station.detail.RefreshStationCoroutine
import station.detail.StationDetailCallback
import kotlin.jvm.internal.Ref

class StationDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val privarelRepository: PrivarelRepository,
    internal val announcementRepository: AnnouncementRepository,
    val ntpTimeRepository: TimestampSource,
    internal val config: AppConfig,
    internal val locationManager: LocationRepository,
    internal val settings: SettingsStore,
    internal val analytics: AnalyticsEvents,
) : ViewModel() {

    internal var loadJob: Job? = null
    internal var refreshJob: Job? = null
    var pendingTask: Job? = null
    internal val selectedLineNames = MutableStateFlow(emptySet<String>())
    internal val departuresState = MutableStateFlow<DeparturesState>(DeparturesLoadingState.INSTANCE)
    val departures = departuresState.asStateFlow()
    internal val filtersState = MutableStateFlow<FootpathState>(FootpathLoadingState.INSTANCE)
    val filters = filtersState.asStateFlow()
    internal val mapState = MutableStateFlow<AddressSearchResults>(RefreshIdleState.INSTANCE)
    val map = mapState.asStateFlow()

    internal var selectedLine: Line? = null
    val station: Place

    init {
        // Throws IllegalStateException when the screen is opened without its argument.
        val argument = checkNotNull(savedStateHandle.get<StationDetailArgument>("argument")) {
            "Argument should not be null!"
        }
        val selected = argument.selectedLine
        // Runs before selectedLine is assigned, so toggleLine sees it still null here.
        if (selected != null) {
            toggleLine(selectedLine = selected, enable = true)
        }
        selectedLine = selected
        station = argument.station
    }

    /**
     * Adds the name only when enabling and not yet present; every other call removes it, and
     * removing the preselected line also clears selectedLine.
     */
    fun toggleLine(selectedLine: Line, enable: Boolean) {
        val currentLines = selectedLineNames.value.toMutableSet()
        if (enable && !currentLines.contains(selectedLine.name)) {
            currentLines += selectedLine.name
        } else {
            if (selectedLine.name == this.selectedLine?.name) {
                this.selectedLine = null
            }
            currentLines -= selectedLine.name
        }
        selectedLineNames.value = currentLines
    }

    fun loadDepartures(station: Place, selectedLine: Line?, refresh: Boolean) {
        // Cancels a running load so an older response cannot replace newer departures.
        loadJob?.cancel()
        // A refresh first shows the loading state; otherwise only the refresh overlay is reset.
        // The ticker reloads the station and posts the departures of the selected lines.
        loadJob = viewModelScope.launch(
            coroutineErrorHandler(StationDetailCallback(this, 1)),
            block = RefreshStationCoroutine(Ref.BooleanRef().apply { element = !refresh }, this, selectedLine, station),
        )
    }

    /** The clock of the refresh overlay's ticker. */
    val clock: TimestampSource get() = ntpTimeRepository

    /** The line the departures are loaded for: the preselected one, if any. */
    val departureOptions: Line? get() = selectedLine

    /** The ticker that keeps the refresh overlay's time; while it runs it also ends the overlay. */
    val lineState: Job? get() = refreshJob

    /** On entering the screen: the departures with their loading state, then the footpath. */
    fun refreshStation() {
        loadDepartures(station, selectedLine, true)
        loadDetails()
    }

    /** On resume: the departures again, keeping what is shown until they arrive. */
    fun refreshDeparturesFromCurrentLine() = loadDepartures(station, selectedLine, false)

    /** When the screen goes: the departure load stops. */
    fun cancelDeparturesRef() = CancelDeparturesRef(this)()

    /** More departures for the current station and line. */
    fun onDepartureLoad() = loadDepartures(station, selectedLine, true)

    /** The station's details: the footpath from the user's location. */
    fun loadDetails() = refresh()

    fun refresh() {
        // Only the latest footpath request may set the footpath state.
        pendingTask?.cancel()
        filtersState.value = FootpathLoadingState.INSTANCE
        pendingTask = viewModelScope.launch(
            coroutineErrorHandler(StationDetailCallback(this, 2)),
            block = LoadLocationStateCoroutine(this),
        )
    }
}
