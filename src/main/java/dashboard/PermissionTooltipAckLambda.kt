/*
 * Permission-tooltip callback that ignores its argument, so invoking it has no effect.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

internal object PermissionTooltipAckLambda : (PermissionTooltip) -> Unit {
    override fun invoke(it: PermissionTooltip) {
        Unit
    }
}
