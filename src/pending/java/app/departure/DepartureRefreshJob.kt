package app.departure

import androidx.lifecycle.viewModelScope
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import location.LocationFix
import location.Idle as LocationIdle
import location.ServiceDisabled
import location.Inactive
import location.Searching
import location.LocationState
import location.Unavailable
import location.ProviderStatus
import app.settings.SettingsRepository
import app.util.exceptionHandler
import app.util.isConnected
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun DepartureViewModel.handleLocation(location: LocationState, refresh: Boolean) {
   val unavailable = location is Unavailable
   // Without connectivity, an unavailable or provider-status location is shown as no internet
   // rather than as a location problem.
   if ((unavailable || location is ProviderStatus) && !isConnected(connectivityManager)) {
      mutableDepartures.value = DepartureResult.NoInternet
      mutableLoadState.value = NoInternet
      return
   }
   when {
      location is LocationFix -> {
         // a blank setting disables the periodic refresh
         val interval = if (!(settings as SettingsRepository).value.isBlank())
            // A remote value of 30 gives 30 000 ms between refreshes.
            TimeUnit.SECONDS.toMillis((config as ConfigProviders).departureConfig.getDepartureInt(30, "refreshInSeconds").toLong())
         else Long.MAX_VALUE
         val lastRefresh = Ref.ObjectRef<Any?>()
         // Any earlier refresh loop is cancelled first, so at most one loop runs at a time.
         secondaryLoadJob?.cancel()
         secondaryLoadJob = viewModelScope.launch(
            exceptionHandler(DepartureErrorHandler(this, 2)),
            block = DepartureRefreshLoop(interval, lastRefresh, this, location, refresh, null)
         )
      }
      location is Inactive -> {
         mutableLoadState.value = Idle
         mutableDepartures.value = LocationPermissionsDeniedState.INSTANCE
         mutableError.value = null
      }
      location is ServiceDisabled -> {
         mutableLoadState.value = Idle
         mutableDepartures.value = ServicesDisabledState(location.resolution)
         mutableError.value = null
      }
      location is LocationIdle || unavailable -> {
         mutableLoadState.value = OtherLocationUnavailableState.INSTANCE
         mutableDepartures.value = LocationUnavailableOtherState.INSTANCE
         mutableError.value = null
      }
      location is Searching -> {
         val departures = mutableDepartures.value
         // Departures already loaded for a real fix stay visible while a new location is searched.
         if (departures !is DeparturesLoadedState || departures.location !is LocationFix) {
            mutableDepartures.value = IdleState.INSTANCE
         }
         val loadState = mutableLoadState
         // A load already in progress is left alone; otherwise the load state is reset to empty.
         if (loadState.value !is DepartingLinesState && loadState.value !is DeparturesLoadingState) {
            loadState.value = EmptyDepartureResult.INSTANCE
         }
      }
   }
}
