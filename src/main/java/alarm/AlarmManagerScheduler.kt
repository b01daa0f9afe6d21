package alarm

import android.content.Context
import androidx.work.WorkManager

/**
 * Gives the app's WorkManager to the bookmarked-connection work (SwitchingProvider case 45, built
 * from the context alone; BookmarkedConnectionsWorkObserver enqueues the realtime update through
 * it as App.bookmarkedConnectionsUpdateWork).
 */
class AlarmManagerScheduler(context: Context) {
    val workManager: WorkManager = WorkManager.getInstance(context)
}
