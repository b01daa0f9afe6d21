/*
 * Callback that logs an analytics event, closes the scaffold's drawer and opens the help and
 * feedback route.
 */
package app.ui2

import androidx.navigation.NavHostController
import de.zenbetro.info.analytics.AnalyticsViewModel
import drawer.HostStates
import app.ui.event.NoOpItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.argument.HelpAndFeedbackRoute
import app.argument.navigate

class NavigateAndTrackAction(
    val analyticsViewModel: AnalyticsViewModel,
    val coroutineScope: CoroutineScope,
    val navController: NavHostController,
    val scaffoldState: HostStates,
) : () -> Unit {

    override fun invoke() {
        analyticsViewModel.trackEvent(NoOpItem.INSTANCE)
        // The close is launched, not awaited, so navigation below starts without waiting for the
        // drawer to finish closing.
        coroutineScope.launch {
            scaffoldState.drawerState.close()
        }
        navController.navigate(destination = HelpAndFeedbackRoute.INSTANCE)
    }
}
