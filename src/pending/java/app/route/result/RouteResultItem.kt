/*
 * Renders one lazy-list entry of the route result as an IndividualRoute spanning the list width,
 * with tour clicks routed through a RouteClickHandler.
 */
package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.IndividualRoute

/**
 * List entry showing a single individual route of the route result.
 */
@Composable
internal fun LazyItemScope.RouteResultItemContent(
    item: RouteResultItem,
    onTourClick: (Any?, Any?, Any?) -> Unit,
) {
    // The cast throws ClassCastException for any other item type; remember keeps one handler
    // across recompositions until onTourClick changes.
    IndividualRoute(
        route = (item as IndividualRouteItem).individualRoute,
        modifier =
            Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
        onTourClick = remember(onTourClick) { RouteClickHandler(onTourClick, 2) },
    )
}
