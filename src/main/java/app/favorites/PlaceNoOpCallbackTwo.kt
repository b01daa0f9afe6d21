package app.favorites

import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * A second no-op Place callback, separate from PlaceNoOpCallback.
 */
class PlaceNoOpCallbackTwo : (Place) -> Unit {
    override fun invoke(place: Place) {}

    companion object {
        val INSTANCE = PlaceNoOpCallbackTwo()
    }
}
