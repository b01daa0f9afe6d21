package app.work.scheduling

/** Schedules the periodic background sync of the subscription tickets, its first run after a delay. */
interface DelayedSyncScheduler {
    suspend fun scheduleDelayedSync()
}
