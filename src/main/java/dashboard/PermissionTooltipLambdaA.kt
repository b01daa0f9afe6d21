/*
 * A stateless singleton that takes a PermissionTooltip, ignores it and returns Unit.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

internal object PermissionTooltipLambdaA : (PermissionTooltip) -> Unit {
    override fun invoke(it: PermissionTooltip) = Unit
}
