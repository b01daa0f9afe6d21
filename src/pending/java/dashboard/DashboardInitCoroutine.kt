package dashboard

import app.hvv.common.AppUtils
import kotlinx.coroutines.flow.collectLatest
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel

/**
 * Queries the routes, wraps the result with [AppUtils.toStateHolder] and collects it
 * via [collectLatest] with a [CoroutineScopeAction].
 */
internal suspend fun DashboardViewModel.dashboardInitCoroutine() {
    // Routes are queried with a zero argument before being wrapped.
    val routesSource = locationManager.queryRoutes(0L)
    val mapped = AppUtils.toStateHolder(routesSource)
    // Suspends until the mapped source finishes.
    mapped.collectLatest(CoroutineScopeAction(this, null))
}
