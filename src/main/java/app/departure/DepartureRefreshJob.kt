/*
 * Maps a location state onto the departure view model's departure list, load state and error
 * flows. Only a location fix starts loading: it cancels any previous secondary job and launches a
 * collector with a refresh interval taken from config. The other states just set fixed placeholder
 * states. An unavailable or provider-status location with no connectivity goes to the no-internet
 * states before any of this.
 */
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
import app.util.exceptionHandler
import app.auth.signing.isOnline
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun DepartureViewModel.handleLocation(location: LocationState, refresh: Boolean) {
   val unavailable = location is Unavailable
   // This check runs first, so missing connectivity overrides the location-specific states below
   // for these two location types.
   if ((unavailable || location is ProviderStatus) && !isOnline(connectivityManager)) {
      mutableDepartures.value = NoInternetState.INSTANCE
      mutableLoadState.value = NoInternetError.INSTANCE
      return
   }
   when {
      location is LocationFix -> {
         // in accessibility mode the departures are not refreshed periodically
         val interval = if (!settings.accessibilityModeState.value)
            TimeUnit.SECONDS.toMillis((config as ConfigProviders).departureConfig.getDepartureInt(30, "refreshInSeconds").toLong())
         else Long.MAX_VALUE
         // A fresh holder is passed to the collector for each new fix, so nothing carries over
         // from a previous job.
         val lastRefresh = Ref.ObjectRef<Any?>()
         // Cancelling first leaves at most one collector started from here, even when fixes arrive
         // in quick succession.
         secondaryLoadJob?.cancel()
         secondaryLoadJob = viewModelScope.launch(
            exceptionHandler(DepartureErrorHandler(this, 2)),
            block = DepartureCollector(interval, lastRefresh, this, location, refresh)
         )
      }
      location is Inactive -> {
         mutableLoadState.value = LocationInactiveState.INSTANCE
         mutableDepartures.value = LocationPermissionsDeniedState.INSTANCE
         mutableError.value = null
      }
      location is ServiceDisabled -> {
         mutableLoadState.value = LocationInactiveState.INSTANCE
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
         // While searching, departures already loaded for a real fix stay on screen, and anything
         // else is replaced by the idle state.
         if (departures !is DeparturesLoadedState || departures.location !is LocationFix) {
            mutableDepartures.value = IdleState.INSTANCE
         }
         val loadState = mutableLoadState
         // Likewise, a load state that already shows departing lines or a highlighted result
         // survives a new search; any other state resets to empty.
         if (loadState.value !is DepartingLinesState && loadState.value !is HighlightedDepartureResult) {
            loadState.value = EmptyDepartureResult.INSTANCE
         }
      }
   }
}
