package app.alarm.timeselection

import app.alarm3.ArgumentKind
import kotlinx.coroutines.flow.filterNotNull
import app.startup.TicketingFlowHandler
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Picks the time-selection route from the view model's argument kind and feeds navigation results
 * back to that view model.
 */
class TimeSelectionNavigator(
    private val viewModel: LantaTroViewModel,
    private val navigationProvider: (String) -> Flow<*>
) {
    suspend fun run() {
        // Adding and onboarding share one route; editing has its own.
        val route = when (viewModel.launchType) {
            ArgumentKind.ADD, ArgumentKind.ONBOARDING -> "lantaTro/timeSelection"
            ArgumentKind.EDIT -> "lantaTro/timeSelection/edit"
        }

        // The non-null results are collected until it completes, so run() suspends for as long as
        // navigation keeps emitting.
        navigationProvider(route).filterNotNull().collect(
            TicketingFlowHandler(viewModel, 3)
        )
    }
}
