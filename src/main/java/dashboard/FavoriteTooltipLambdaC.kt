/*
 * A stateless singleton that takes a FavoriteTooltip and does nothing; DashboardSuccessContent
 * uses it as the default onTooltipClick.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

internal object FavoriteTooltipLambdaC : (FavoriteTooltip) -> Unit {
    override fun invoke(it: FavoriteTooltip) = Unit
}
