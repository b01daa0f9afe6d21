/*
 * Empty callback that accepts a PermissionTooltip and ignores it.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

internal object HideTooltipLambda : (PermissionTooltip) -> Unit { override fun invoke(it: PermissionTooltip) {} }
