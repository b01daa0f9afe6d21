/*
 * Ignores its argument and reports the stored place, a count and limit to callback; count is the
 * three list sizes plus offset, so sizes 2, 3, 1 with offset 4 give 10.
 */
package favorites.setplace

import de.zenbetro.info.repositories.database.entity.locality.Place

class PlaceCountHandler(
    private val callback: (Place, Int, Int) -> Unit,
    private val place: Place,
    private val firstList: List<*>,
    private val secondList: List<*>,
    private val thirdList: List<*>,
    private val offset: Int,
    private val limit: Int
) : (Place) -> Unit {

    override fun invoke(it: Place) {
        callback.invoke(
            place,
            firstList.size + secondList.size + thirdList.size + offset,
            limit
        )
    }
}
