/*
 * Provides a no-op handler wherever a favorite-tooltip callback is required.
 */
package app.home.dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

object FavoriteTooltipConsumer : (FavoriteTooltip) -> Unit {
    override fun invoke(tooltip: FavoriteTooltip) {
        // Intentionally ignores the tooltip.
    }
}
