/*
 * Turns a two-location call into a two-step flow. navigate hands dest to onStart along with a
 * LocalityUpdateHandler that remembers start. When that handler is later given an updated
 * location, onDestination receives start and the update. Both mode branches act alike, differing
 * only in the mode passed on.
 */
package app.home.dashboard

import app.places.LocationSource

class LocalityNavigator(
    val onStart: (LocationSource, (LocationSource) -> Unit) -> Unit,
    val onDestination: (LocationSource, LocationSource) -> Unit,
    val mode: Int,
) : (LocationSource, LocationSource) -> Unit {

    fun navigate(start: LocationSource, dest: LocationSource) {
        when (mode) {
            0 -> {
                val onStart = onStart
                val onDestination = onDestination
                onStart(dest, LocalityUpdateHandler(onDestination, start, 0))
            }

            else -> {
                val onStart = onStart
                val onDestination = onDestination
                val updateHandler = LocalityUpdateHandler(onDestination, start, 1)
                onStart(dest, updateHandler)
            }
        }
    }

    /**
     * invoke and navigate give the same result for every mode.
     */
    override fun invoke(start: LocationSource, dest: LocationSource) {
        when (mode) {
            0 -> navigate(start, dest)
            else -> navigate(start, dest)
        }
    }
}
