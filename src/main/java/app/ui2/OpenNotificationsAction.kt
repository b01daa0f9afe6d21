/*
 * A drawer action passed around as a plain function: invoking it records the StationOpen event and
 * launches the drawer close. It then navigates to the notification overview, with the route
 * argument built from DismissArgument.INSTANCE.
 */
package app.ui2

import androidx.navigation.NavHostController
import app.alarm3.DismissArgument
import app.argument.NotificationOverviewRoute
import app.argument.navigate
import app.ui.event.StationOpen
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.NotificationOverviewArgument
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs the event, closes the drawer and opens the notifications screen.
 */
class OpenNotificationsAction(
    private val analytics: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val source: HostStates,
) : () -> Unit {

    override fun invoke() {
        analytics.trackEvent(StationOpen.INSTANCE)
        // The close suspends while it animates, so it is launched in the scope and navigation runs
        // immediately after, not once the drawer is closed.
        scope.launch {
            source.drawerState.close()
        }
        val argument = NotificationOverviewArgument(
            DismissArgument.INSTANCE
        )
        navController.navigate(destination = NotificationOverviewRoute(argument))
    }
}
