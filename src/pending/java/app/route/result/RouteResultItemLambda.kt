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
 * Shows one bicycle route card sized to the full width of the list item.
 */
@Composable
fun LazyItemScope.RouteResultItemLambda(
    state: RouteResultState,
    content: (ScheduleInfo, Int, Boolean) -> Unit,
) {
    // The cast fails with an exception unless the state is SuccessIndividualRoute. The click
    // adapter is remembered per content, so a new one is made only when content changes.
    IndividualRoute(
        modifier =
            Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
        route = (state as SuccessIndividualRoute).bicycleRoute,
        onClick = remember(content, state) { individualRouteClick(content, if ((state as SuccessIndividualRoute).footpath != null) 1 else 0) },
    )
}

/**
 * Shows the footpath card of an individual route result, above the bicycle route.
 */
@Composable
fun LazyItemScope.FootpathRouteItem(
    state: RouteResultState,
    content: (ScheduleInfo, Int, Boolean) -> Unit,
) {
    IndividualRoute(
        modifier =
            Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
        route = (state as SuccessIndividualRoute).footpath,
        onClick = remember(content) { individualRouteClick(content, 0) },
    )
}

/** A click on an individual route opens its schedule, at its position in the list, not recommended. */
private fun individualRouteClick(content: (ScheduleInfo, Int, Boolean) -> Unit, position: Int) =
    { route: IndividualRouteModel -> content(route.scheduleInfo, position, false) }
