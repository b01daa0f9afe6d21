/*
 * Combines the smex repository's output, passed through SwitchFlow, with the favorites
 * repository's places and an ErrorFlowTransform. Each combined value goes through
 * AnnouncementRefreshTask and then to PlaceEnricher. Both latest operators drop older work when
 * newer values arrive.
 */
package app.search

import app.lifecycle3.ErrorFlowTransform
import app.manipulation.FavoritesRepositoryImpl
import app.startup.AnnouncementRefreshTask
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class SearchStartLambda(
    private val helper: PlaceSearchHelper,
) {

    /**
     * Suspends until the combined flow completes or the caller is cancelled.
     */
    suspend fun invoke() {
        val mapped = SwitchFlow(
            helper.smexRepository.execute(),
            0,
        )
        val flow = combine(
            mapped,
            (helper.favoriteRepository as FavoritesRepositoryImpl).observeAllPlaces(),
            ErrorFlowTransform(10, null),
        )

        (flow.transformLatest(AnnouncementRefreshTask(null, helper, 5))).collectLatest(PlaceEnricher(helper, null))
    }
}
