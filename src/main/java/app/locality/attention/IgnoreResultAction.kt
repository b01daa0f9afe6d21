/*
 * A one-argument callback that ignores the given location source.
 */
package app.locality.attention

import app.places.LocationSource

class IgnoreResultAction : Function1<LocationSource, Unit> {
    override fun invoke(locationSource: LocationSource) {
    }
}
