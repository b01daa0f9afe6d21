package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import de.zenbetro.info.AppViewModel

/**
 * Sets the startup flag, runs [startupReadyChange], then shows the ticketing dashboard on the
 * Activity that hosts [context], if there is one.
 */
internal suspend fun ShowDashboardEffect(appViewModel: AppViewModel, startupReadyChange: suspend () -> Unit, context: Context) {
    // The flag is set before startupReadyChange runs, so that callback already sees it as true.
    appViewModel.startupFlag = true
    startupReadyChange()
    // Walk the ContextWrapper chain up to the hosting Activity
    var current: Context? = context
    while (true) {
        // A Context that is not a wrapper ends the walk with no Activity, so the dashboard is
        // skipped.
        if (current !is ContextWrapper) {
            current = null
            break
        }
        if (current is Activity) {
            break
        }
        current = current.baseContext
    }
    val activity: Activity? = current as Activity?
    if (activity != null) appViewModel.ticketing.showDashboard(activity)
}
