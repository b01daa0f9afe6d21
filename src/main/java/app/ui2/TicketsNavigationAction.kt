/*
 * Tracks a ConfirmTrip event, starts closing the drawer in a coroutine on the given scope, then
 * navigates to the app info route.
 */
package app.ui2

import androidx.navigation.NavHostController
import de.zenbetro.info.analytics.AnalyticsViewModel
import app.ui.event.ConfirmTrip
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.argument.AppInfoRoute
import app.argument.navigate

/** Builds the navigation action for the tickets flow. */
class TicketsNavigationAction(
    private val analytics: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val dataSource: HostStates
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(ConfirmTrip.INSTANCE)
        // launch returns at once, so the navigation below does not wait for the drawer to finish
        // closing.
        scope.launch(block = FetchTicketsCoroutine(dataSource))
        navController.navigate(destination = AppInfoRoute.INSTANCE)
    }
}
