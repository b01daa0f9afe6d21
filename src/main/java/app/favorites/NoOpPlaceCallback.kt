package app.favorites

import de.zenbetro.info.repositories.database.entity.locality.Place

/** No-op callback for a place. */
internal object NoOpPlaceCallback : (Place) -> Unit {
    /**
     * Ignores the place, for callers that require a place callback.
     */
    override fun invoke(place: Place) { }
}
