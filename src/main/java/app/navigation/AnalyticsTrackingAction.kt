/*
 * Builds a click callback that records a toggle-on analytics event on each call and then launches
 * a coroutine. In that coroutine the suspend continuation finishes before any navigation happens.
 * Type 0 then navigates up. Every other type marks the home entry to show its dashboard and opens
 * the notification overview.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.route.map.RouteStyleLambda
import app.ui.event.ToggleOn
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun AnalyticsTrackingAction(
    analyticsViewModel: AnalyticsViewModel,
    scope: CoroutineScope,
    onContinue: suspend () -> Unit,
    navController: NavHostController,
    type: Int,
): () -> Unit = {
    analyticsViewModel.analytics.trackEvent(ToggleOn.INSTANCE)
    when (type) {
        0 -> scope.launch {
            onContinue()
            navController.navigateUp()
        }

        else -> scope.launch {
            onContinue()
            // Tell the home screen to show its dashboard when it is shown again
            navController.getBackStackEntry("home").savedStateHandle["RESULT_KEY_HOME_SHOW_DASHBOARD"] = true
            navController.navigateToNotificationOverview(navOptions = navOptions(RouteStyleLambda.HOME_NAV_OPTIONS_2 as NavOptionsBuilder.() -> Unit))
        }
    }
}
