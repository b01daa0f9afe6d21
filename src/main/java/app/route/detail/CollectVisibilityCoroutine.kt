/*
 * Suspend block that collects the flow from minuteTicks(true) into a RouteDetailCollector bound to
 * the route detail view model.
 */
package app.route.detail

import app.helpers.minuteTicks
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.CoroutineScope

class CollectVisibilityCoroutine(private val viewModel: RouteDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // collect returns only when that flow completes or this coroutine is cancelled.
        minuteTicks(true).collect(RouteDetailCollector(viewModel, 0))
    }
}
