/*
 * Marks one release-notes tooltip as acknowledged by storing an updated copy through the
 * release-notes tooltip DAO.
 */
package app.tooltip2

import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip

internal class SaveReleaseNotesTooltip(
    private val dao: TooltipRepositoryImpl,
    private val tooltip: ReleaseNotesTooltip
) {
  suspend fun save() {
    dao.releaseNotesTooltipDao.update(tooltip.copy(acknowledged = true))
  }
}
