package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The home screen's arrival steps, run a moment after the navigation reached it (so that home has
 * drawn before a dialog opens over it): [onDestinationHome] gets whether the user came from a
 * regular screen and the route they came from.
 */
class DialogRouteDelay(
    private val previousRoute: String?,
    private val onDestinationHome: (Boolean, String?) -> Any?,
    private val fromRegularRoute: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(HOME_ARRIVAL_DELAY_MILLIS)
        onDestinationHome(fromRegularRoute, previousRoute)
    }

    private companion object {
        const val HOME_ARRIVAL_DELAY_MILLIS = 500L
    }
}
