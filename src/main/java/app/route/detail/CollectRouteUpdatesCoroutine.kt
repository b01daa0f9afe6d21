package app.route.detail

import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the shown connection up to date with its bookmark: when the stored copy of the same
 * connection (same sections hash) was updated later than the shown one, as the bookmarks' update
 * worker does, the detail's route state is rebuilt from it. Runs as long as the view model's scope.
 */
class CollectRouteUpdatesCoroutine(
    private val viewModel: RouteDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookmarkedConnectionRepository.observeBookmarkedConnections().collect { connections ->
            val current = viewModel.state.value as? RouteStateSuccess ?: return@collect
            val hash = current.scheduleInfo.hashCodeOfSections()
            val stored = connections.firstOrNull { it.scheduleInfo.hashCodeOfSections() == hash } ?: return@collect
            // The detail's own realtime updates are stored too; they come back here no newer.
            if (!stored.lastUpdateTime.isAfter(current.scheduleInfo.lastUpdateTime)) return@collect
            val tree = viewModel.UpdateSubscriptionLoader(
                stored.scheduleInfo.schedule.sections, 0, null, stored.lastUpdateTime,
            ) ?: return@collect
            viewModel.mutableRouteState.value = RouteStateSuccess(current.route, tree, stored.scheduleInfo)
        }
    }
}
