package app.disturbance

import app.alarm2.DatabaseLantaTroSubscription
import app.lantatro.LantaTroSubscriptionStation
import app.lantatro.LantaTroSubscriptionTimeFrame
import java.time.DayOfWeek
import kotlinx.coroutines.flow.firstOrNull

/**
 * Refreshes subscriptions from the remote service and replaces the local copy, updating
 * subscriptionsState along the way.
 */
private suspend fun LantaTroRepository.loadStops() {
    val token = loadPushTokenAsync()

    // With no token the remote list cannot be fetched, so only the local database is checked.
    if (token == null) {
        val subscription = database.getAllSubscriptions()

        // Without a push token only the locally stored subscriptions decide the state
        subscriptionsState.value = if (subscription.firstOrNull()?.isEmpty() == true) {
            // An empty local list counts as active, since there is nothing that needed a token.
            SubscriptionsState.ActiveState
        } else {
            // Also chosen when the flow emits nothing, because firstOrNull then yields null.
            SubscriptionsState.NoPushTokenState
        }
        return
    }

    // Marks the state inactive while the remote fetch and local replace are running.
    subscriptionsState.value = SubscriptionsState.InactiveState

    val subscriptions = remoteService.getSubscriptions(token)

    // Replaces all local subscriptions at once; throws if any line id is unknown, leaving the
    // state inactive. Weekday names must match DayOfWeek constants or valueOf throws.
    database.replaceSubscriptions(
        subscriptions = subscriptions.map { subscription ->
            DatabaseLantaTroSubscription(
                id = subscription.id,
                line = lineRepository.findById(subscription.dlid) ?: error("Line with id=${subscription.dlid} not found. Either it doesn't exists or lines are empty."),
                active = subscription.active,
                deactivationReason = subscription.deactivationStatus?.reason,
                deactivationSource = subscription.deactivationStatus?.source,
                stations = subscription.stations.map { station ->
                    LantaTroSubscriptionStation(
                        guslStationKey = station.key,
                        guslStationId = station.dhid,
                        romStationId = station.rhid,
                        subscriptionId = subscription.id
                    )
                },
                timeFrames = subscription.timePeriods.map { timePeriod ->
                    LantaTroSubscriptionTimeFrame(
                        subscriptionId = subscription.id,
                        start = timePeriod.start,
                        end = timePeriod.end
                    )
                },
                weekdays = subscription.weekdays.map(DayOfWeek::valueOf)
            )
        }
    )

    // Reached only after every subscription was mapped and stored.
    subscriptionsState.value = SubscriptionsState.ActiveState
}
