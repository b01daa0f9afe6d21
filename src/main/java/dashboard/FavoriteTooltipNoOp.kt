/*
 * Favorite-tooltip callback that does nothing with the tooltip it receives.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

internal object FavoriteTooltipNoOp : (FavoriteTooltip) -> Unit {
    override fun invoke(it: FavoriteTooltip) {
        Unit
    }
}
