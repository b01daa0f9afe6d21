/*
 * Backs the app-info screen with three flows: whether location is enabled, the latest location
 * state and the current announcements. Construction starts two coroutines, one that reads the
 * location setting once and replaces Loading with Info, and one that runs a LocationCollector
 * given this view model. saveSubscriber and sendNotification each launch one coroutine per call
 * and return at once. Every launch passes an empty error callback to the shared exception handler.
 */
package de.zenbetro.info.feature.settings.screen.appinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.disturbance.LantaTroRepository
import app.compose.DisturbanceState
import app.compose.LocationCollector
import app.compose.SaveSubscriberLambda
import app.util.exceptionHandler as coroutineErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import location.Loading
import location.LocationFix
import location.LocationRepository
import location.LocationState
import location.Searching

class AppInfoViewModel(
    val locationManager: LocationRepository,
    val lantaTroRepository: LantaTroRepository,
    announcementRepository: AnnouncementRepository,
) : ViewModel() {
    /**
     * Stays Loading until the initializer's first coroutine finishes.
     */
    private val infoState = MutableStateFlow<AppInfoState>(Loading)
    val info = infoState.asStateFlow()
    /**
     * Stays Searching until updateLocation is called with a fix.
     */
    private val locationState = MutableStateFlow<LocationState>(Searching.INSTANCE)
    val location = locationState.asStateFlow()
    /** The current announcements as the debug dialog lists them. */
    val disturbanceStates = announcementRepository.announcements().distinctUntilChanged()
        .map { announcements -> announcements.map { DisturbanceState(it.privarelId, it.summary ?: it.description) } }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            replay = 1,
        )

    init {
        viewModelScope.launch(coroutineErrorHandler { }) {
            // Read only once, so turning location on or off later does not change this state while
            // the view model lives.
            infoState.value = Info(locationEnabled = locationManager.isLocationEnabled())
        }
        viewModelScope.launch(coroutineErrorHandler { }) { LocationCollector(this@AppInfoViewModel).collect() }
    }

    fun updateLocation(fix: LocationFix) {
        // A new fix replaces the previous one; the StateFlow skips a value equal to the current
        // one.
        locationState.value = fix
    }

    /** Stores the push token and subscriber reference the disturbance alarms use. */
    fun saveSubscriber(pushToken: String, subscriberReference: String) {
        // Calls in quick succession run as separate coroutines with no ordering between them.
        viewModelScope.launch(coroutineErrorHandler { }) { SaveSubscriberLambda(this@AppInfoViewModel, pushToken, subscriberReference).invoke() }
    }

    /** Registers [pushToken] at the backend, so the alarms' pushes reach this device. */
    fun sendNotification(pushToken: String, subscriberReference: String) {
        viewModelScope.launch(coroutineErrorHandler { }) { lantaTroRepository.registerPushToken(pushToken) }
    }
}
