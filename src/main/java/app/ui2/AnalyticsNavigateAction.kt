package app.ui2

import androidx.navigation.NavHostController
import de.zenbetro.info.analytics.AnalyticsViewModel
import drawer.HostStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.argument.SettingsRoute
import app.argument.navigate
import app.ui.event.DetailsAction

/**
 * Menu action that records DetailsAction, starts a drawer close on the given scope, then
 * navigates to SettingsRoute.
 */
class AnalyticsNavigateAction(
    private val analyticsModel: AnalyticsViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val viewState: HostStates
) : () -> Unit {
    override fun invoke() {
        analyticsModel.analytics.trackEvent(DetailsAction.INSTANCE)
        // The launch does not suspend this call, so navigation starts before the coroutine
        // finishes.
        scope.launch {
            viewState.drawerState.close()
        }
        navController.navigate(destination = SettingsRoute.INSTANCE)
    }
}
