/*
 * Turns a row click into a call to one of three callback shapes. The kind is fixed by whichever
 * public constructor is used, and the reported position adds the sizes of the given lists to the
 * index.
 */
package analytics

import de.zenbetro.info.repositories.database.entity.locality.Place
import app.parcel.Line

// Shared click handler; [kind] selects how the click is reported.
class PlaceClickHandler private constructor(
    private val kind: Int,
    private val onClick: Function<*>,
    private val nearbyPlaces: List<*>,
    private val target: Any?,
    private val index: Int,
) : (Any?) -> Unit {
    constructor(
        onClick: (Place, Int) -> Unit,
        nearbyPlaces: List<*>,
        items: List<*>,
        index: Int,
    ) : this(1, onClick, nearbyPlaces, items, index)

    /**
     * Only kind 1 uses the invoked value; kinds 0 and 2 report the target fixed at construction.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (onClick as (Line, Int, Int) -> Unit)(target as Line, index, nearbyPlaces.size)
            // E.g. items of 5, nearbyPlaces of 3 and index 2 give position 10.
            1 -> (onClick as (Place, Int) -> Unit)(
                value as Place,
                (target as List<*>).size + nearbyPlaces.size + index,
            )
            else -> (onClick as (Place, Int, Boolean) -> Unit)(target as Place, nearbyPlaces.size + index, false)
        }
    }

    constructor(
        onClick: (Place, Int, Boolean) -> Unit,
        place: Place,
        places: List<*>,
        index: Int,
    ) : this(2, onClick, places, place, index)

    /**
     * Index comes before the list here, unlike the other constructors.
     */
    constructor(
        onClick: (Line, Int, Int) -> Unit,
        line: Line,
        index: Int,
        lines: List<*>,
    ) : this(0, onClick, lines, line, index)
}
