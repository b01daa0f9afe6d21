package app.favorites

import de.zenbetro.info.repositories.database.entity.locality.Place

/** No-op callback for a list of places. */
internal object NoOpPlaceListAction : (List<Place>) -> Unit {
    /**
     * Ignores the list, for callers that require a list callback.
     */
    override fun invoke(places: List<Place>) { }
}
