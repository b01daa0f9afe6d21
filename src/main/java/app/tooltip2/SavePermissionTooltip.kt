/*
 * Marks one permission tooltip as acknowledged by storing an updated copy through the permission
 * tooltip DAO.
 */
package app.tooltip2

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

internal class SavePermissionTooltip(
    private val dao: TooltipRepositoryImpl,
    private val tooltip: PermissionTooltip
) {
  suspend fun save() {
    dao.permissionTooltipDao.update(tooltip.copy(acknowledged = true))
  }
}
