/*
 * Does nothing when called, standing in for an item-click callback that takes a location source,
 * time, date and arrive-at flag.
 */
package routesearch

import app.places.LocationSource

internal object IgnoreParamsCallback : (LocationSource, Int, Int, Boolean) -> Unit {
    override fun invoke(locationSource: LocationSource, time: Int, date: Int, arriveAt: Boolean) {
    }
}
