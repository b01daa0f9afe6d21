/*
 * Accepts a Place and does nothing, serving as an empty locality callback.
 */
package app.favorites2

import de.zenbetro.info.repositories.database.entity.locality.Place

object EmptyLocalityConsumer : (Place) -> Unit {
    override fun invoke(it: Place): Unit {

    }
}
