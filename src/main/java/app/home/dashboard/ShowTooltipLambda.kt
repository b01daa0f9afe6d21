/*
 * Empty callback that takes a PermissionTooltip and discards it.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip

internal object ShowTooltipLambda : (PermissionTooltip) -> Unit { override fun invoke(it: PermissionTooltip) {} }
