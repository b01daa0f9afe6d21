/*
 * Callback for a list of favorite lines that does nothing.
 */
package app.favorites.ui2

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

internal object LineListNoopSink : (List<FavoriteLine>) -> Unit {
    override fun invoke(lines: List<FavoriteLine>) = Unit
}
