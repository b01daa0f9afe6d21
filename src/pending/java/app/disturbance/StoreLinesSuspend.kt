/*
 * Creates a subscription remotely, then saves it locally under the id the remote service returns,
 * and returns that id. Because the remote call comes first, a failure there stores nothing
 * locally.
 */
package app.disturbance

import app.alarm2.DatabaseLantaTroSubscription
import app.lantatro.LantaTroSubscriptionStation
import app.lantatro.LantaTroSubscriptionTimeFrame
import app.parcel.Line
import java.time.DayOfWeek

private suspend fun LantaTroRepository.storeLines(
    flag: Boolean,
    line: Line,
    stations: List<GeoLocation>,
    timeFrames: List<TimeFrame>,
    weekdays: List<DayOfWeek>
): String {
    // flag is only forwarded into the request.
    val subscriptionId = remoteService.subscribe(
        request = buildSubscriptionRequest(
            line = line,
            stations = stations,
            timeFrames = timeFrames,
            weekdays = weekdays,
            flag = flag
        )
    )

    // The local copy is always saved as active. Each station and time frame is tagged with the new
    // subscription id, and a time frame's endInclusive becomes its end.
    database.saveSubscription(
        DatabaseLantaTroSubscription(
            id = subscriptionId,
            line = line,
            stations = stations.map { station ->
                LantaTroSubscriptionStation(
                    guslStationKey = station.key,
                    guslStationId = station.id,
                    romStationId = station.romId,
                    subscriptionId = subscriptionId
                )
            },
            timeFrames = timeFrames.map { timeFrame ->
                LantaTroSubscriptionTimeFrame(
                    subscriptionId = subscriptionId,
                    start = timeFrame.start,
                    end = timeFrame.endInclusive,
                )
            },
            weekdays = weekdays,
            active = true,
        )
    )
    return subscriptionId
}
