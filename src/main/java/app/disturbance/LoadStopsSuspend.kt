/*
 * Refreshes the subscription state from local storage or the remote service. With no push token,
 * only local data decides. Otherwise the state is set inactive, the token's remote subscriptions
 * replace the stored ones, and only then is the state set active, so an exception on that path
 * leaves it inactive.
 */
package app.disturbance

import app.alarm2.DatabaseLantaTroSubscription
import app.lantatro.LantaTroSubscriptionStation
import app.lantatro.LantaTroSubscriptionTimeFrame
import java.time.DayOfWeek
import kotlinx.coroutines.flow.firstOrNull
import lantatro.MosaicStation
import lantatro.MosaicTimePeriod

internal suspend fun LantaTroRepositoryImpl.loadStops() {
    val token = loadPushTokenAsync()

    if (token == null) {
        val subscription = subscriptionStore.getAll()

        // Without a push token only the locally stored subscriptions decide the state
        subscriptionsState.value = if (subscription.firstOrNull()?.isEmpty() == true) {
            ActiveState.INSTANCE
        } else {
            SubscriptionState.NoPushTokenState
        }
        return
    }

    subscriptionsState.value = InactiveState.INSTANCE

    val subscriptions = remoteService.getSubscriptions(token)

    // An unknown line id makes error() throw, and DayOfWeek.valueOf throws on weekday names that
    // are not exact enum constants such as MONDAY.
    subscriptionStore.replaceSubscriptions(
        subscriptions.map { subscription ->
            DatabaseLantaTroSubscription(
                subscription.id,
                lineRepository.findById(subscription.dlid) ?: error("Line with id=${subscription.dlid} not found. Either it doesn't exists or lines are empty."),
                ArrayList((subscription.stations as List<MosaicStation>).map { station ->
                    LantaTroSubscriptionStation(-1L, station.dhid, subscription.id, station.key, station.name)
                }),
                ArrayList((subscription.timePeriods as List<MosaicTimePeriod>).map { timePeriod ->
                    LantaTroSubscriptionTimeFrame(subscription.id, timePeriod.start, timePeriod.end)
                }),
                (subscription.weekdays as List<String>).map(DayOfWeek::valueOf),
                subscription.active,
                subscription.deactivationStatus?.source,
                subscription.deactivationStatus?.reason,
            )
        }
    )

    subscriptionsState.value = ActiveState.INSTANCE
}
