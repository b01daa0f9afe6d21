/*
 * Takes a permission tooltip and discards it without any effect.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

object PermissionTooltipIgnore : Function1<PermissionTooltip, Unit> {
    override fun invoke(p1: PermissionTooltip) = Unit
}
