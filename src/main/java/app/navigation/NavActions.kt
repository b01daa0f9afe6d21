package app.navigation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.alarm3.TimeFrame

/**
 * The navigation steps that callers outside this package take by name: going up from a dialog and
 * opening the [Routes] target beneath it, opening a station's detail, starting an outside activity.
 */
internal object NavActions {
    /** Pops the current destination (the dialog itself). */
    fun navigateUp(navController: NavController): Boolean = navController.navigateUp()

    /** Opens [route] from the destination that is now on top. */
    fun navigate(navController: NavController, route: Routes) = route.open(navController)

    /** Opens [station]'s detail (NavigationHelpers' navigateToStationDetail). */
    fun navigateToStationDetail(navController: NavHostController, scrollToDest: Boolean, station: Place, line: Line? = null, navOptions: NavOptions? = null) =
        navController.navigateToStationDetail(scrollToDest, station, line, navOptions)

    /** Starts [intent] from [context]; [onError] runs when no activity handles it. */
    fun startActivitySafely(context: Context, intent: Intent, onError: () -> Unit) = context.startActivitySafely(intent, onError)
}

/** Where an answered dialog leads. */
internal sealed class Routes {
    abstract fun open(navController: NavController)

    /**
     * The alarm's list of disturbance time frames (the time selection beneath the time frame
     * dialog): it gets [timeFrame] handed back under RETURN_KEY_TIME_FRAME_ARGUMENT, the key that
     * RouteCallbacks.observeReturnValue reads from that entry: the chosen frame, with the frame the
     * dialog was opened with as its optional one.
     */
    class DisturbanceListRoute(val timeFrame: TimeFrame) : Routes() {
        override fun open(navController: NavController) {
            navController.currentBackStackEntry?.savedStateHandle?.set("RETURN_KEY_TIME_FRAME_ARGUMENT", timeFrame)
        }
    }
}
