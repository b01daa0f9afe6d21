/*
 * Runs one of two date-time actions, chosen by actionType when the object is built. For 0 it
 * tracks DepartureNowClick and sets the loading flag. It then sets the date-time view model to the
 * current instant and launches EmitBothDateTimesAlt in that view model's scope. Finally it posts
 * DateTimeReset to selectedScheduleFlow and hides the sheet. For any other value it tracks
 * ClickDeparture with the chosen date-time and the loading flag, passes both to setDateTime and
 * hides the sheet.
 */
package app.route.result

import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel
import app.coroutines.ContextElements
import app.coroutines.CoroutineContexts
import app.route.state.DateTimeReset
import app.route.state.EmitBothDateTimesAlt
import app.route.state.SheetVisibility
import app.ui.event.DepartureNowClick
import app.ui.event.ClickDeparture
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RouteResultActionLambda(
  private val analyticsViewModel: AnalyticsViewModel,
  private val dateTimeViewModel: RouteResultDateTimeViewModel,
  private val routeResultViewModel: RouteResultViewModel,
  private val isLoadingState: MutableState<Boolean>,
  private val actionType: Int,
) : () -> Unit {

  override operator fun invoke() {
    when (actionType) {
      0 -> {
        analyticsViewModel.analytics.trackEvent(DepartureNowClick.INSTANCE)
        isLoadingState.value = true
        // The date and time come from a single now() call, so they always belong to the same
        // instant.
        val now = dateTimeViewModel.analytics.now()
        dateTimeViewModel.date = now.toLocalDate()
        dateTimeViewModel.time = now.toLocalTime()
        // The launch is not awaited, so its block may still be running when the reset below is
        // posted and the sheet is hidden.
        dateTimeViewModel.viewModelScope.launch(
          CoroutineContexts.forViewModel(dateTimeViewModel, ContextElements.SHARED),
          block = EmitBothDateTimesAlt(dateTimeViewModel, null)
        )
        routeResultViewModel.selectedScheduleFlow.tryEmit(DateTimeReset)
        routeResultViewModel.setDateTimeState(SheetVisibility.HIDDEN)
      }

      else -> {
        val loading = isLoadingState.value
        val dateTime = dateTimeViewModel.currentDateTime()
        analyticsViewModel.analytics.trackEvent(ClickDeparture(dateTime, loading))
        // Both branches end by hiding the sheet. This branch leaves the loading flag unchanged and
        // only reads it.
        routeResultViewModel.setDateTime(
          dateTimeViewModel.currentDateTime(),
          isLoadingState.value
        )
        routeResultViewModel.setDateTimeState(SheetVisibility.HIDDEN)
      }
    }
  }
}
