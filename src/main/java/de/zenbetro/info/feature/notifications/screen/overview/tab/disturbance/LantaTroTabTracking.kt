package de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import notifications.disturbance.AlarmsContent
import notifications.disturbance.AlarmsTrackingEffect
import notifications.disturbance.Loading

/**
 * Reports how many alarms the disturbance alarm tab shows, each time its list changes (by equals);
 * a state without an alarm list reports nothing. (notifications/disturbance/LantaTroTabTracker.java
 * is its compiled form.)
 */
@Composable
fun LantaTroTabTracking() {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val viewModel = hiltViewModel<LantaTroTabViewModel>()
    val tabUiState by viewModel.alarmStateUi.collectAsStateWithLifecycle(Loading.INSTANCE)
    val alarms = (tabUiState as? AlarmsContent)?.getAlarms()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(alarms, block = AlarmsTrackingEffect(alarms, analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}
