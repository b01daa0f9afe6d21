package app.route.detail

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel

internal suspend fun CollectBookmarkStatesCoroutine(
  detailViewModel: RouteDetailViewModel,
) {
  // Each loaded connection's bookmark and reminder states follow their stored rows (the two
  // loaders RouteLoadCoroutine starts) until the next routeState emission replaces them.
  detailViewModel.state.collectLatest { routeState ->
    val info = (routeState as? RouteStateSuccess)?.scheduleInfo ?: return@collectLatest
    coroutineScope {
      launch { RouteLoader(detailViewModel, info).load() }
      launch { loadSchedule(detailViewModel, info) }
    }
  }
}
