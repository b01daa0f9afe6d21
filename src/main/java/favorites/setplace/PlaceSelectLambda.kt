/*
 * Passes a selected location to the callback together with a CallbackForwarder wrapping target.
 * The forwarder's second argument is the mode plus one for modes 0 to 2, and 4 for any other mode;
 * for example, mode 7 gives 4.
 */
package favorites.setplace

import app.compose.util.CallbackForwarder
import app.places.LocationSource

class PlaceSelectLambda(
    private val callback: (LocationSource, (Any?) -> Any?) -> Unit,
    private val target: (Any?) -> Any?,
    private val mode: Int,
) : (LocationSource) -> Unit {
    override fun invoke(locality: LocationSource) {
        when (mode) {
            0 -> callback(locality, CallbackForwarder(target, 1))
            1 -> callback(locality, CallbackForwarder(target, 2))
            2 -> callback(locality, CallbackForwarder(target, 3))
            else -> callback(locality, CallbackForwarder(target, 4))
        }
    }
}
