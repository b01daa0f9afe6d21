package de.zenbetro.info.notification.feature.bookmarkedconnection

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import alarm.UpcomingConnectionsRefresh

import app.bookmark.alarm.BookmarkedConnectionRepository
import app.clock.TimestampSource
import app.dispatchers.DispatcherProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.withContext

import route.update.RouteRepository

/**
 * Refreshes the realtime data of the bookmarked connections that depart soon (see
 * UpcomingConnectionsRefresh); enqueued by BookmarkedConnectionsWorkObserver when the app comes
 * to the foreground with a network.
 */
@HiltWorker
class BookmarkedConnectionsUpdateWorker
@AssistedInject
internal constructor(
  @Assisted context: Context,
  @Assisted workerParameters: WorkerParameters,
  private val dispatcherProvider: DispatcherProvider,
  val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
  val ntpTimeRepository: TimestampSource,
  val routeUpdater: RouteRepository,
) : CoroutineWorker(context, workerParameters) {

  override suspend fun doWork(): Result {
    withContext(dispatcherProvider.io) { UpcomingConnectionsRefresh(this@BookmarkedConnectionsUpdateWorker)(this) }
    return Result.success()
  }
}
