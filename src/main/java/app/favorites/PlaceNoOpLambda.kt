package app.favorites

import de.zenbetro.info.repositories.database.entity.locality.Place

/** No-op place callback. */
object PlaceNoOpLambda : (Place) -> Unit {
    /**
     * Singleton callback for places that ignores the place; it never throws and has no side
     * effects.
     */
    override fun invoke(place: Place) {
        // intentionally empty
    }
}
