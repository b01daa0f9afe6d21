package app.route.detail

import app.helpers.FlowUtils
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

internal suspend fun RouteDetailCollector2(
  detailViewModel: RouteDetailViewModel,
) {
  // Each routeState emission is handed to RouteStateLoadCoroutine for this view model.
  FlowUtils.collectState(
    detailViewModel.routeState,
    RouteStateLoadCoroutine(detailViewModel),
  )
}
