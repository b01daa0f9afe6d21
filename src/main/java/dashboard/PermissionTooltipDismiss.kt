/*
 * Takes a permission tooltip, ignores it and returns Unit.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

object PermissionTooltipDismiss : Function1<PermissionTooltip, Unit> {
    override fun invoke(p1: PermissionTooltip) = Unit
}
