/*
 * Supplies the Compose content for two navigation routes, sharing one controller, one coroutine
 * scope and the app view model. The time-frame route reads an optional time frame from the
 * back-stack entry, reports analytics, and shows a selection dialog. Accepting a time frame
 * navigates up and then opens the disturbance list with it. The second route shows the invalid
 * subscription link screen and wires its actions to the same controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.alarm3.TimeFrame as TimeFrameTO
import app.timeframe.timeFrameSelectionDialog
import aida.screen.error.InvalidAidaSubscriptionLinkScreen
import app.ui2.RequestNewAidaLinkAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppNavRoutes(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val appViewModel: AppViewModel,
) {

    @Composable
    fun DismissibleTimeFrameRoute(entry: NavBackStackEntry, dismissDialog: suspend () -> Unit) {
        // The argument may be missing or of another type, and in both cases the safe cast yields
        // null.
        val timeFrameTO = entry.arguments?.get("argument") as? TimeFrameTO
        // Without a time frame in the arguments the app-wide default is shown
        val defaultTimeFrame = timeFrameTO?.timeFrame ?: appViewModel.defaultTimeframe
        // True only when the arguments carried a time frame, so the default value alone never sets
        // it.
        val initialTimeFrame = timeFrameTO?.timeFrame != null

        val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
        // Keyed on Unit, this report runs once when the route enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { analyticsViewModel.reportTimeFrameDialogAnalytics() }

        timeFrameSelectionDialog(
            defaultTimeFrame = defaultTimeFrame,
            initialTimeFrame = initialTimeFrame,
            title = stringResource(id = R.string.disturbance_alarm_time_frame_selection_dialog_title),
            message = stringResource(id = R.string.disturbance_alarm_time_frame_selection_dialog_message),
            onDismiss = {
                scope.launch {
                    // Dialog callbacks are not suspend functions, so each one launches in the
                    // class scope, and the analytics call completes before the dialog is
                    // dismissed.
                    analyticsViewModel.reportClickAlternativeTimeFramePeriod(false)
                    dismissDialog()
                }
            },
            onAccept = { timeFrame ->
                scope.launch {
                    analyticsViewModel.onClickAlternativeTimeFrameAccept(timeFrame)
                    // Navigating up first pops this route. The list route pushed next carries the
                    // chosen frame along with the incoming one, which is null when the default was
                    // shown.
                    NavActions.navigateUp(navController)
                    NavActions.navigate(navController, Routes.DisturbanceListRoute(timeFrame = TimeFrameTO(timeFrame, timeFrameTO?.timeFrame)))
                    // Dismissal happens only after both navigation steps.
                    dismissDialog()
                }
            },
        )
    }

    @Composable
    fun AnimatedContentScope.ComposableRoute(entry: NavBackStackEntry) {
        // Going back simply navigates up, while the request action gets the same controller, scope
        // and view model.
        InvalidAidaSubscriptionLinkScreen(
            onAction = { navController.navigateUp() },
            onRequestClick = RequestNewAidaLinkAction(navController, scope, appViewModel),
        )
    }
}
