/*
 * Marks one favourite tooltip as acknowledged by storing an updated copy through the tooltip DAO.
 */
package app.tooltip2

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

internal class SaveFavoriteTooltip(
    private val dao: TooltipRepositoryImpl,
    private val tooltip: FavoriteTooltip
) {
  suspend fun save() {
    dao.tooltipDao.update(tooltip.copy(acknowledged = true))
  }
}
