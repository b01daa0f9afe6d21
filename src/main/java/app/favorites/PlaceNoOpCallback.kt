package app.favorites

import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Place callback that does nothing; INSTANCE can be reused wherever a no-op is needed.
 */
class PlaceNoOpCallback : (Place) -> Unit {
    override fun invoke(place: Place) {}

    companion object {
        val INSTANCE = PlaceNoOpCallback()
    }
}
