package app.notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks how many bookmarked connections the reminder tab shows (ReminderTabScreenTracker's
 * body): the total of its day groups, sent once for each new total; nothing while it loads or
 * after an error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ObserveState() {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    val viewModel = hiltViewModel<BookmarkedConnectionsReminderTabViewModel>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val count = (state as? SuccessState)?.groupedBookmarkedConnections?.values?.sumOf { it.size }
    LaunchedEffect(count, ReminderCountEffect(count, analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}
