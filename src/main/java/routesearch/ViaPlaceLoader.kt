/*
 * Looks up the deeplink's optional via id as a station place and stores the result in the view
 * model's pending locality. A missing id or any thrown error stores null, and errors are only
 * logged at debug level.
 */
package routesearch

import app.journey.search.PrivarelRepositoryImpl
import app.places.StationPlaceType
import logcat.asLog
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.logcat
internal suspend fun ViaPlaceLoader(
    coroutineScope: CoroutineScope,
    viewModel: RouteSearchViewModel,
    deeplink: RouteSearchDeeplink
) {
    // The try also covers the cast to PrivarelRepositoryImpl, so a repository of another class
    // likewise yields null.
    val place: Place? =
        try {
            val viaId = deeplink.viaId
            if (viaId == null) {
                null
            } else {
                (viewModel.privarelRepository as PrivarelRepositoryImpl).findPlaceById(viaId, StationPlaceType)
            }
        } catch (err: Throwable) {
            // The stack trace is built only when debug logging is enabled (logcat checks).
            coroutineScope.logcat(LogPriority.DEBUG) { err.asLog() }
            null
        }
    // This is reached on every path, so any earlier pending value is replaced.
    viewModel.pendingLocality.value = place
}
