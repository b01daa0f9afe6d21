/*
 * No-op FavoriteLine callback, for places where a line handler is required but ignored.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal object IgnoreFavoriteLineCallback : (FavoriteLine) -> Unit {

    override fun invoke(p1: FavoriteLine) {
    }
}
