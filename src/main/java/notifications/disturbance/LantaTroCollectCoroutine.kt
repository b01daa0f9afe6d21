/*
 * Collects the repository's current subscription together with its subscription list for as long
 * as the calling coroutine runs. Each pair is handed to a TicketingFlowHandler built with this
 * view model and 10.
 */
package notifications.disturbance

import app.disturbance.LantaTroRepositoryImpl
import app.startup.TicketingFlowHandler
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import kotlinx.coroutines.flow.combine

internal suspend fun LantaTroTabViewModel.collectDisturbanceAlarms() {
    // The cast throws if the repository is any other implementation.
    val repository = lantaTroRepository as LantaTroRepositoryImpl
    // Combines the current subscription with the alarms into pairs.
    val currentSubscription = combine(
        repository.currentSubscription,
        repository.subscriptions,
        { subscription, alarms -> Pair(subscription, alarms) },
    )
    // Combine waits until both flows have emitted once, then pairs each new value with the other
    // flow's latest value.
    currentSubscription.collect(TicketingFlowHandler(this, 10))
}
