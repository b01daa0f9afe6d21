package app.alarm2

import app.data.database.EntityFactory
import app.database3.LineStoreDatabase as Database
import app.di3.ConfigHolder
import app.dispatchers.DispatcherProvider
import app.modules.AppContainer
import com.squareup.sqldelight.runtime.coroutines.asFlow
import flow.collect.DispatchingFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Persists disturbance alarm subscriptions together with their time frames and stations.
 */
@Suppress("UNCHECKED_CAST")
internal class SubscriptionRepository {
  @JvmField internal val database: Database = AppContainer.koinApplication.koin.get()
  private val dispatchers: DispatcherProvider = AppContainer.koinApplication.koin.get()
  /** The colours the stored lines are read with. */
  internal val lineColors: ConfigHolder = AppContainer.koinApplication.koin.get()

  /** Every stored subscription with its line, stations and time frames, emitted again on each change of the table. */
  suspend fun getAll(): Flow<List<DatabaseLantaTroSubscription>> = withContext(dispatchers.io) {
    val rows = database.subscriptions.getAll(EntityFactory.DISTURBANCE_FACTORY).asFlow()
    // Each new result of the query is read into the stored subscriptions with their line, stations
    // and time frames.
    flow { rows.collect(DispatchingFlowCollector(8, this, this@SubscriptionRepository)) }
  }

  /** Whether a subscription with [id] is stored. */
  suspend fun hasSubscription(id: String): Boolean = withContext(
      dispatchers.io, GetSubscriptionContinuation(this, id, null) as suspend CoroutineScope.() -> Boolean)

  /** Removes the stored subscription with [id]. */
  suspend fun deleteSubscriptionClosed(id: String) {
    withContext(dispatchers.io, DeleteSubscriptionContinuation(this, id, null) as suspend CoroutineScope.() -> Unit)
  }

  /** Replaces every stored subscription with [subscriptions], in one transaction. */
  suspend fun replaceSubscriptions(subscriptions: List<DatabaseLantaTroSubscription>) {
    withContext(dispatchers.io, ReplaceSubscriptionsContinuation(this, subscriptions, null) as suspend CoroutineScope.() -> Unit)
  }

  fun saveSubscription(subscription: DatabaseLantaTroSubscription) {
    // Runs upsert, deletes and inserts as one unit, so a failure never leaves a subscription with
    // its child rows half replaced.
    database.transaction {
      // Updates the existing row and inserts it if it does not exist yet
      database.subscriptions.apply {
        upsert(
            subscription.line.lineId,
            subscription.weekdays,
            subscription.active,
            subscription.deactivationSource,
            subscription.deactivationReason,
            subscription.id)
      }

      // Child rows are replaced wholesale: existing stations and time frames are deleted before
      // re-inserting, so removed entries disappear and repeated saves never duplicate rows.
      database.alarmStations.deleteBySubscriptionId(
          subscription.id)
      database.timeFrames.deleteBySubscriptionId(
          subscription.id)

      // An empty list leaves the subscription with no time frames or stations after saving.
      subscription.timeFrames.forEach {
        database.timeFrames.insertData(
            subscription.id,
            it.timeFrameStart,
            it.timeFrameEnd)
      }
      subscription.stations.forEach {
        database.alarmStations.insertData(
            it.stationKey,
            it.stationName,
            it.stationId,
            subscription.id)
      }
    }
  }
}
