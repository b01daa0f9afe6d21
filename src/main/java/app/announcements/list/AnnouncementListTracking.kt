package app.announcements.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks what the announcement list shows (CountAnnouncementsAction: read and unread
 * announcements, lines with and without an alarm) each time a new state arrives.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackAnnouncementList(state: AnnouncementsState) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(state, CountAnnouncementsAction(state, analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}
