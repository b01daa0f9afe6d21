package routesearch

import app.places.LocationSource

/**
 * No-op lambda for input change callback.
 */
object NoOpInputChangeCallback : Function4<LocationSource, Int, Int, Boolean, Unit> {
    /**
     * Accepts any arguments and does nothing.
     */
    override fun invoke(p1: LocationSource, p2: Int, p3: Int, p4: Boolean) {}
}
