package routesearch

import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * No-op lambda for place callback.
 */
object NoOpPlaceCallback : Function1<Place, Unit> {
    /**
     * Accepts any place and does nothing.
     */
    override fun invoke(p1: Place) {}
}
