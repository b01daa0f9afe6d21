/*
 * Another FavoriteLine callback that discards its argument without any effect.
 */
package app.favorites.ui2

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal object FavoriteLineNoopSink : (FavoriteLine) -> Unit {
    override fun invoke(line: FavoriteLine) = Unit
}
