package app.alarm2

import app.aida.crypto.TicketRepository
import app.database3.Database2 as Database
import app.di3.ConfigHolder
import app.di3.ConfigModule
import app.modules.AppContainer

/**
 * Persists disturbance alarm subscriptions together with their time frames and stations.
 */
internal class SubscriptionRepository {
  internal val database: Database = AppContainer.koinApplication.koin.get()
  private val settings: TicketRepository = AppContainer.koinApplication.koin.get()
  private val timeSource: ConfigHolder = AppContainer.koinApplication.koin.get<ConfigModule>().config

  fun saveSubscription(subscription: DatabaseLantaTroSubscription) {
    // Runs upsert, deletes and inserts as one unit, so a failure never leaves a subscription with
    // its child rows half replaced.
    database.transaction {
      // Updates the existing row and inserts it if it does not exist yet
      database.subscriptions.apply {
        upsert(
            subscription.line.id,
            subscription.weekdays,
            subscription.active,
            subscription.deactivationSource,
            subscription.deactivationReason,
            subscription.id)
      }

      // Child rows are replaced wholesale: existing stations and time frames are deleted before
      // re-inserting, so removed entries disappear and repeated saves never duplicate rows.
      database.alarmStations.deleteBySubscriptionId(
          lantaTroSubscriptionId = subscription.id)
      database.timeFrames.deleteBySubscriptionId(
          lantaTroSubscriptionId = subscription.id)

      // An empty list leaves the subscription with no time frames or stations after saving.
      subscription.timeFrames.forEach {
        database.timeFrames.insertData(
            lantaTroSubscriptionId = subscription.id,
            lantaTroSubscriptionTimeFrameStart = it.timeFrameStart,
            lantaTroSubscriptionTimeFrameEnd = it.timeFrameEnd)
      }
      subscription.stations.forEach {
        database.alarmStations.insertData(
            lantaTroSubscriptionStationKey = it.stationKey,
            lantaTroSubscriptionStationName = it.stationName,
            lantaTroSubscriptionStationId = it.stationId,
            lantaTroSubscriptionId = subscription.id)
      }
    }
  }
}
