package notifications.disturbance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.error.GeneralError
import app.util.StationSequence
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabTracking
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import disturbance.LantaTroSubscription
import kotlinx.coroutines.launch
import ui.component.LantaTroSubscription as LantaTroSubscriptionRow
import ui.fullscreen.FullscreenError

/**
 * The notification centre's disturbance alarm tab: the alarms of the tab's state as rows (a tap
 * opens the alarm, [onSubscriptionClick]; a swipe deletes it, a swipe back undoes that), a progress
 * indicator while they load and the general error with a retry when that failed. When the stations
 * of an alarm are to be edited and its line has one station sequence, [onEditStationSequence] opens
 * the station selection with it.
 */
@Composable
fun LantaTroTab(
    listState: LazyListState,
    onEditStationSequence: (LantaTroSubscription, StationSequence) -> Unit,
    onSubscriptionClick: (LantaTroSubscription) -> Any?,
) {
    val viewModel = hiltViewModel<LantaTroTabViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val state by viewModel.alarmStateUi.collectAsStateWithLifecycle(Loading.INSTANCE)
    LantaTroTabTracking()

    LaunchedEffect(viewModel) {
        viewModel.eventChannel.collect { event ->
            if (event is SingleSubscriptionAction) {
                onEditStationSequence(event.lantaTroSubscription, event.stationSequence)
            }
        }
    }

    when (val tabState = state) {
        is AlarmsContent -> {
            val alarms = tabState.getAlarms().orEmpty().filterIsInstance<LantaTroSubscription>()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(alarms, key = { it.id }) { alarm ->
                    LantaTroSubscriptionRow(
                        modifier = Modifier.fillMaxWidth(),
                        lantaTroSubscription = alarm,
                        onClick = { onSubscriptionClick(alarm) },
                        onSwipeTo = LantaTroAction(2, viewModel, alarm, analyticsViewModel),
                        onSwipeBack = LantaTroAction(1, viewModel, alarm, analyticsViewModel),
                    )
                }
            }
        }
        is ErrorWithThrowable -> FullscreenError(
            modifier = Modifier.fillMaxSize(),
            error = GeneralError,
            onError = { viewModel.viewModelScope.launch { AlarmRefresher(viewModel)() } },
        )
        // no alarm yet (the stored list is empty): what an alarm does, above the add button
        is IdleState, is InitialState -> LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) { item { NoDisturbanceAlarmsContent() } }
        else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
