/*
 * A stateless singleton that takes a FavoriteTooltip and returns Unit; being private, only this
 * file can reach it.
 */
package dashboard

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip

private object FavoriteTooltipLambdaE : (FavoriteTooltip) -> Unit {
    override fun invoke(it: FavoriteTooltip) = Unit
}
