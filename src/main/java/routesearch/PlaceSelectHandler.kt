/*
 * Turns a place click into the shared result callback, passing the fixed section and absolute
 * indices with a true flag.
 */
package routesearch

import de.zenbetro.info.repositories.database.entity.locality.Place

internal class PlaceSelectHandler(
    private val callback: (Any, Int, Int, Boolean) -> Unit,
    private val indexInSection: Int,
    private val absoluteIndex: Int
) : (Place) -> Unit {
    override fun invoke(place: Place) {
        callback(place, indexInSection, absoluteIndex, true)
    }
}
