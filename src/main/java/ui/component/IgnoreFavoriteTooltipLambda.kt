/*
 * A favorite-tooltip callback that ignores its argument and does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

private object IgnoreFavoriteTooltipLambda : (FavoriteTooltip) -> Unit {

    override fun invoke(tooltip: FavoriteTooltip) {
        // Intentionally empty
    }
}
