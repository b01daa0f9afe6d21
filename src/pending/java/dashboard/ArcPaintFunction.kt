package dashboard

import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/**
 * The map steps of the dashboard's content load (tooltipLoadingCoroutine), by [kind]: 0 orders the
 * favourites (PlaceComparator: by rank, favourites without a coordinate last), 1 hands the recently
 * used entries on as they come, 2 reads the bookmarked connections at each tick.
 */
class ArcPaintFunction(
    private val kind: Int,
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as List<Place>).sortedWith(PlaceComparator.INSTANCE as Comparator<Place>)
        1 -> value as List<*>
        else -> viewModel.bookmarkedConnectionRepository.observeBookmarkedConnections().first()
    }
}
