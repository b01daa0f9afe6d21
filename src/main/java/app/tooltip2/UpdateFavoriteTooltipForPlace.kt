/*
 * Counts favourite-tooltip occurrences per place: the first stored tooltip whose place applies
 * gets its count raised, otherwise a new unacknowledged one is inserted.
 */
package app.tooltip2

import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import kotlinx.coroutines.flow.firstOrNull

internal class UpdateFavoriteTooltipForPlace(
    private val dao: TooltipRepositoryImpl,
    private val place: Place
) {

  suspend fun update() {
    // Only the flow's first emission is read; a flow that emits nothing counts as no stored
    // tooltips.
    val favoriteTooltips = dao.tooltipDao.getAll().firstOrNull() ?: emptyList()

    // A matching tooltip with count 2 is written back with 3; with no match, the insert starts at
    // 1.
    favoriteTooltips.firstOrNull { it.place.appliesTo(place) }?.let { tooltip ->
      dao.tooltipDao.update(tooltip.copy(count = tooltip.count + 1))
    }
        ?: dao.tooltipDao.insert(FavoriteTooltip(place = place, count = 1, acknowledged = false))
  }
}
