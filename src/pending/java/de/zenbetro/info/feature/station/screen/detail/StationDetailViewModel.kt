package de.zenbetro.info.feature.station.screen.detail

import aj.g1_2
import analytics.AnalyticsEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.clock.TimestampSource
import app.linecolor.AppConfig
import de.zenbetro.info.navigation.argument.StationDetailArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.util.exceptionHandler as coroutineErrorHandler
import privarel.PrivarelRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.parcel.Line
import location.LocationRepository
import mapdata.EmptyMapData
import app.settings.SettingsStore
import stationdetail.DeparturesError
import stationdetail.DeparturesLoaded
import stationdetail.DeparturesLoading
import stationdetail.DeparturesState
import stationdetail.FiltersError
import stationdetail.FiltersLoaded
import stationdetail.FiltersLoading
import stationdetail.FiltersState
import stationdetail.MapState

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
    var pendingTask: g1_2? = null
    internal val selectedLineNames = MutableStateFlow(emptySet<String>())
    internal val departuresState = MutableStateFlow<DeparturesState>(DeparturesLoading)
    val departures = departuresState.asStateFlow()
    internal val filtersState = MutableStateFlow<FiltersState>(FiltersLoading)
    val filters = filtersState.asStateFlow()
    internal val mapState = MutableStateFlow(MapState(EmptyMapData))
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
        // Captured and reset by the coroutine so only the first load shows the loading state
        var showLoading = refresh
        // Cancels a running load so an older response cannot replace newer departures.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            coroutineErrorHandler { departuresState.value = DeparturesError(it) },
        ) {
            if (showLoading) {
                departuresState.value = DeparturesLoading
            }
            // Reads the selected names at request time, so toggles made during the request are not
            // included.
            val result = privarelRepository.getDepartures(station, selectedLine, selectedLineNames.value)
            showLoading = false
            departuresState.value = DeparturesLoaded(result)
        }
    }

    fun refresh() {
        // Only the latest line list request may set the filters state.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(
            coroutineErrorHandler { filtersState.value = FiltersError(it) },
        ) {
            filtersState.value = FiltersLoaded(privarelRepository.getLines(station))
        }
    }
}
