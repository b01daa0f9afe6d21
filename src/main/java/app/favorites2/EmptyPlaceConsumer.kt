/*
 * Accepts a Place and ignores it, giving callers a no-op place handler.
 */
package app.favorites2

import de.zenbetro.info.repositories.database.entity.locality.Place

object EmptyPlaceConsumer : (Place) -> Unit {
    override fun invoke(it: Place): Unit {

    }
}
