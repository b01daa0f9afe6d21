package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import station.detail.DeparturesSuccessState
import station.detail.DeparturesState
import station.detail.TrackAnnouncementsCountJob
import station.detail.TrackLinesCountJob
import station.detail.TrackScreenOpenedJob

/**
 * The station detail's analytics: one screen view as it opens, and for each loaded departure state
 * how many announcements and lines the sheet shows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackStationDetailScreen(state: DeparturesState) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(Unit, TrackScreenOpenedJob(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
    if (state is DeparturesSuccessState) {
        LaunchedEffect(state, TrackAnnouncementsCountJob(analyticsViewModel, state, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(state, TrackLinesCountJob(analyticsViewModel, state, null) as suspend CoroutineScope.() -> Unit)
    }
}
