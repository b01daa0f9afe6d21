/*
 * Binds a fixed locality to a two-argument callback. Each call with an updated location invokes
 * onSelected with the stored locality first and the update second. Both mode branches run the same
 * call.
 */
package app.home.dashboard

import app.places.LocationSource

class LocalityUpdateHandler(
    val onSelected: (LocationSource, LocationSource) -> Unit,
    val locality: LocationSource,
    val mode: Int,
) : (LocationSource) -> Unit {
    fun onLocalityUpdated(updatedLocality: LocationSource) {
        when (mode) {
            0 -> {
                val selected = onSelected
                selected(locality, updatedLocality)
            }

            else -> {
                val selected = onSelected
                selected(locality, updatedLocality)
            }
        }
    }

    override fun invoke(updatedLocality: LocationSource) {
        when (mode) {
            0 -> onLocalityUpdated(updatedLocality)
            else -> onLocalityUpdated(updatedLocality)
        }
    }
}
