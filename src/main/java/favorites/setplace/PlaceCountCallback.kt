/*
 * Click callback that ignores its argument and forwards the captured place, a computed count and
 * the index to onPlaceAction.
 */
package favorites.setplace

import de.zenbetro.info.repositories.database.entity.locality.Place

class PlaceCountCallback(
    private val onPlaceAction: (Place, Int, Int) -> Unit,
    private val place: Place,
    private val favorites: List<Place>,
    private val allPlaces: List<Place>,
    private val offset: Int,
    private val index: Int,
) : (Place) -> Unit {

    override fun invoke(it: Place) {
        // Example: 3 allPlaces, 2 favorites and offset 1 give a count of 6.
        val count = allPlaces.size + favorites.size + offset
        onPlaceAction.invoke(place, count, index)
    }
}
