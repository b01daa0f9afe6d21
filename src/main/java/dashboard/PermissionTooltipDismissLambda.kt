/*
 * Another permission-tooltip callback with an empty body, so calling it changes nothing.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

internal object PermissionTooltipDismissLambda : (PermissionTooltip) -> Unit {
    override fun invoke(it: PermissionTooltip) {
        Unit
    }
}
