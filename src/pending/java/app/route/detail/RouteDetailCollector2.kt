package app.route.detail

import kotlinx.coroutines.flow.collectLatest
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

internal suspend fun RouteDetailCollector2(
  detailViewModel: RouteDetailViewModel,
) {
  // Each routeState emission is handed to RouteStateLoadCoroutine for this view model.
  detailViewModel.state.collectLatest(
    RouteStateLoadCoroutine(detailViewModel),
  )
}
