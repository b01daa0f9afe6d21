package app.alarm.timeselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the analytics events of the disturbance alarm time selection screen.
 *
 * @param viewModel The view-model of the tracked screen.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun trackTimeSelectionScreen(viewModel: LantaTroViewModel) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val timeFrames = viewModel.timeFramesFlow.collectAsStateWithLifecycle()
    // The opening of the screen is tracked once, the number of time frames each time they change.
    LaunchedEffect(Unit, TrackScreenOpenedCoroutine(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(
        timeFrames.value,
        TrackResultsCountCoroutine(analyticsViewModel, timeFrames, null) as suspend CoroutineScope.() -> Unit,
    )
}
