package announcements.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the totals of the all-announcements tab for the search [query] (AnalyticsReporter's
 * SearchCount) each time the tab gets a new state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackAnnouncementsSearch(state: AnnouncementsStateType, query: String) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(state, AnalyticsReporter(state, analyticsViewModel, query, null) as suspend CoroutineScope.() -> Unit)
}
