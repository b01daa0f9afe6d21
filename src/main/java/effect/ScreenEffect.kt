package effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import smex.ScreenViewTracker

/**
 * The station search screen's view is reported once, when the screen enters composition (written
 * from its caller, StationSearchScreen; the report is ScreenViewTracker).
 */
@Composable
fun ScreenEffect() {
    val analytics = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(Unit, block = ScreenViewTracker(analytics, null) as suspend CoroutineScope.() -> Unit)
}
