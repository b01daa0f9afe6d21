package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.route.map.RouteStyleLambda

/**
 * Runs the block, stores the dashboard result flag on the home back stack
 * entry and then navigates.
 */
internal suspend fun NavigateHomeWithDashboard(
    block: suspend () -> Unit,
    navController: NavHostController,
) {
    // The flag is written only after block returns; if block throws, nothing is stored and no
    // navigation happens.
    block()
    // Throws if "home" is not on the back stack.
    val navBackStackEntry = navController.getBackStackEntry("home")
    navBackStackEntry.savedStateHandle["RESULT_KEY_HOME_SHOW_DASHBOARD"] = true
    val navOptions = navOptions(RouteStyleLambda.homeDashboardOptions)
    NavigationHelpers.navigateToNotificationOverview(navController, navOptions)
}
