/*
 * Tooltip handler that accepts a favorite tooltip and does nothing with it.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

object FavoriteTooltipIgnoreLambda : Function1<FavoriteTooltip, Unit> {
    override fun invoke(tooltip: FavoriteTooltip) {}
}
