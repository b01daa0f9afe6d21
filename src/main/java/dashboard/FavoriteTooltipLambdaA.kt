/*
 * A stateless singleton that takes a FavoriteTooltip and does nothing; DashboardSuccessContent
 * uses it as the default onFavoriteTooltipShown.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

internal object FavoriteTooltipLambdaA : (FavoriteTooltip) -> Unit {
    override fun invoke(it: FavoriteTooltip) = Unit
}
