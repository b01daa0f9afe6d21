package announcements.overview.relevantforyou

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks how many of the relevant announcements are read and unread (AnnouncementCountTracker)
 * each time the tab gets a new state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackAnnouncementsOverviewScreen(state: AnnouncementsState) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(state, AnnouncementCountTracker(state, analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}
