/*
 * Supplies a FavoriteLine callback that does nothing with the line it receives.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

/** A no-op action. */
object FavoriteLineNoOpAction : (FavoriteLine) -> Unit {
    override fun invoke(favoriteLine: FavoriteLine) {
    }
}
