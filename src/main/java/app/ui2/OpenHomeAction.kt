/*
 * A drawer action passed around as a plain function: invoking it records the LocationNavigate
 * event and launches the drawer close. It then navigates to the favorites overview in the same
 * call, without waiting for the close to finish.
 */
package app.ui2

import androidx.navigation.NavHostController
import app.argument.FavoriteOverviewRoute
import app.argument.navigate
import app.ui.event.LocationNavigate
import de.zenbetro.info.analytics.AnalyticsViewModel
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs the event, closes the drawer and opens the favorites overview.
 */

class OpenHomeAction(
    private val analytics: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val source: HostStates,
) : () -> Unit {

    override fun invoke() {
        analytics.trackEvent(LocationNavigate.INSTANCE)
        // The close suspends, so it is launched in the scope; navigation does not wait for it.
        scope.launch {
            source.drawerState.close()
        }
        // Unlike the announcement and notification routes, this route is built without an
        // argument.
        navController.navigate(destination = FavoriteOverviewRoute())
    }
}
