/*
 * Callback that ignores its argument and passes the captured place to callback, with a space
 * appended to fullName for kind 0 or 1.
 */
package favorites.setplace

import de.zenbetro.info.repositories.database.entity.locality.Place

class PlaceNameSuffixCallback(
    private val callback: (Place) -> Unit,
    private val place: Place,
    private val kind: Int,
) : (Place) -> Unit {

    override fun invoke(it: Place) {
        handlePlace(it)
    }

    fun handlePlace(it: Place) {
        when (kind) {
            // A null fullName stays null because of the safe call.
            0, 1 -> callback(place.copy(fullName = place.fullName?.plus(" ")))
            else -> callback(place)
        }
    }
}
