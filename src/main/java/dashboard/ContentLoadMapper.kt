package dashboard

import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace

/**
 * The map steps of the dashboard's content load (tooltipLoadingCoroutine), by [kind]: 0 orders the
 * favourites (PlaceComparator: by rank, favourites without a coordinate last), 1 finds the stored
 * search records (SmexPlace, SmexContact) of the recently used places and contacts, in their order.
 */
class ContentLoadMapper(
    private val kind: Int,
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as List<Place>).sortedWith(PlaceComparator.INSTANCE as Comparator<Place>)
        else -> {
            val records = viewModel.smexRepository.execute().first()
            (value as List<*>).mapNotNull { source ->
                records.firstOrNull { (it as? SmexPlace)?.place == source || (it as? SmexContact)?.contact == source }
            }
        }
    }
}
