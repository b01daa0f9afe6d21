package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.mode.IndividualRoute as IndividualRouteModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.route.result.SuccessIndividualRoute
import ui.component.IndividualRoute

/**
 * Shows one bicycle route card sized to the full width of the list item; with [footpath], the
 * footpath card, which stands above the bicycle route.
 */
@Composable
fun LazyItemScope.RouteResultItemLambda(
    state: RouteResultState,
    content: (ScheduleInfo, Int, Boolean) -> Unit,
    footpath: Boolean = false,
) {
    // The cast fails with an exception unless the state is SuccessIndividualRoute. The click
    // adapter is remembered per content, so a new one is made only when content changes.
    val routes = state as SuccessIndividualRoute
    // A click opens the route's schedule at its position in the list, not as a recommendation.
    val position = if (!footpath && routes.footpath != null) 1 else 0
    IndividualRoute(
        modifier =
            Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
        route = if (footpath) routes.footpath else routes.bicycleRoute,
        onClick = remember(content, position) { { route: IndividualRouteModel -> content(route.scheduleInfo, position, false) } },
    )
}

/** The footpath card of an individual route result. */
@Composable
fun LazyItemScope.FootpathRouteItem(state: RouteResultState, content: (ScheduleInfo, Int, Boolean) -> Unit) =
    RouteResultItemLambda(state, content, footpath = true)
