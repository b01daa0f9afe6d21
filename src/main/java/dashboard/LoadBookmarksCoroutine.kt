package dashboard

import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadBookmarksCoroutine(
  private val kind: Int,
  private val viewModel: DashboardViewModel,
) {

  /**
   * Kind 0 treats items as a list of locations, kind 1 as SmexEntry values (both, which nothing
   * creates, in LoadBookmarksCoroutineUnused.kt); other kinds ignore items and stream the
   * bookmarked connections.
   */
  suspend fun collectItems(collector: FlowCollector<Any?>, items: Any?) {
    when (kind) {
      else -> collector.emitAll(viewModel.bookmarkedConnectionRepository.observeBookmarkedConnections())
    }
  }
}
