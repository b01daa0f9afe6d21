package de.zenbetro.info.feature.settings.screen.appinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.disturbance.LantaTroRepository
import app.helpers.r_2
import app.util.exceptionHandler as coroutineErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import location.Loading
import location.LocationRepository

class AppInfoViewModel(
    private val locationManager: LocationRepository,
    private val lantaTroRepository: LantaTroRepository,
    announcementRepository: AnnouncementRepository,
) : ViewModel() {
    private val infoState = MutableStateFlow<AppInfoState>(Loading)
    val info = infoState.asStateFlow()
    /**
     * Only true when at least one announcement exists and the disturbance alarm is enabled.
     */
    val disturbanceStates = r_2.F(
        announcementRepository.announcements().map { announcements -> announcements.isNotEmpty() },
    ).map { hasAnnouncements -> hasAnnouncements && lantaTroRepository.isAlarmEnabled() }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 0,
        )

    init {
        // The error handler is empty, so a failure leaves the state at Loading.
        viewModelScope.launch(coroutineErrorHandler { }) {
            infoState.value = Info(locationEnabled = locationManager.isLocationEnabled())
        }
    }
}
