package app.navigation

import androidx.navigation.NavController
import java.time.LocalTime

/**
 * The navigation steps a dialog takes when it is answered: going up from the dialog, and opening
 * the [Routes] target beneath it.
 */
internal object NavActions {
    /** Pops the current destination (the dialog itself). */
    fun navigateUp(navController: NavController): Boolean = navController.navigateUp()

    /** Opens [route] from the destination that is now on top. */
    fun navigate(navController: NavController, route: Routes) = route.open(navController)
}

/** Where an answered dialog leads. */
internal sealed class Routes {
    abstract fun open(navController: NavController)

    /**
     * The alarm's list of disturbance time frames (the time selection beneath the time frame
     * dialog): it gets [timeFrame] handed back under RETURN_KEY_TIME_FRAME_ARGUMENT, the key that
     * RouteCallbacks.observeReturnValue reads from that entry.
     */
    class DisturbanceListRoute(val timeFrame: ClosedRange<LocalTime>) : Routes() {
        override fun open(navController: NavController) {
            navController.currentBackStackEntry?.savedStateHandle?.set("RETURN_KEY_TIME_FRAME_ARGUMENT", timeFrame)
        }
    }
}
