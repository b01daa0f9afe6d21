package app.search

import app.helpers.FlowUtils
import app.lifecycle3.ErrorFlowTransform
import app.manipulation.FavoritesRepositoryImpl
import app.startup.AnnouncementRefreshTask

class SearchStartLambda(
    private val helper: PlaceSearchHelper,
) {

    suspend fun invoke() {
        val mapped = SwitchFlow(
            helper.smexRepository.execute(),
            0,
        )
        // Emits once each of the three inputs has produced a value, then on every later change.
        val flow = FlowUtils.combine(
            mapped,
            (helper.favoriteRepository as FavoritesRepositoryImpl).observeAllPlaces(),
            ErrorFlowTransform(10, null),
        )

        // A newer combined value replaces the enrichment still running for the previous one.
        FlowUtils.collectLatest(
            FlowUtils.transformLatest(
                flow,
                AnnouncementRefreshTask(null, helper, 5),
            ),
            PlaceEnricher(helper, null),
        )
    }
}
