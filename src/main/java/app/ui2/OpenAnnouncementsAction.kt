/*
 * A drawer action passed around as a plain function: invoking it records the NavigateBack
 * analytics event, then starts closing the drawer in the given scope. It then navigates to the
 * announcement overview route without waiting for the drawer to close.
 */
package app.ui2

import androidx.navigation.NavHostController
import app.argument.AnnouncementOverviewRoute
import app.argument.navigate
import app.ui.event.NavigateBack
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs the event, closes the drawer and opens the announcements screen.
 */
class OpenAnnouncementsAction(
    private val analytics: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val source: HostStates,
) : () -> Unit {

    override fun invoke() {
        analytics.trackEvent(NavigateBack.INSTANCE)
        // Closing the drawer suspends while it animates, so it runs in a launched coroutine and
        // the navigation below starts at once.
        scope.launch {
            source.drawerState.close()
        }
        // The argument is built with no parameters.
        val argument = AnnouncementOverviewArgument()
        navController.navigate(destination = AnnouncementOverviewRoute(argument))
    }
}
