/*
 * A do-nothing consumer of a permission tooltip, shared as a single object.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

object NoOpTooltipConsumer : (PermissionTooltip) -> Unit {
    override fun invoke(permissionTooltip: PermissionTooltip) {}
}
