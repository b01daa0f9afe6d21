package app.favorites

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.ListStationsItem
import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Station predicate and row padding around a [place]. [kind] picks the station
 * rule: 1 = same privarel id, 2 = different city, 3 = same name, else same coordinates.
 */
internal class PlaceStationFilter(
    private val kind: Int,
    private val place: Place?,
) {
    /**
     * Applies this filter's rule to [item]. A station without a coordinate never
     * matches by coordinates; otherwise both axes have to be equal.
     */
    fun matchesStation(item: ListStationsItem): Boolean = when (kind) {
        // Kinds 1 to 3 dereference place with !!, so place must be non-null for them.
        1 -> item.stationId == place!!.privarelId
        2 -> !(item.city == place!!.city)
        3 -> item.name == place!!.name
        else -> when (val c = item.coordinate) {
            // A station without a coordinate never matches under the coordinate rule.
            null -> false
            else -> c.latitude == place!!.coordinate?.lat &&
                c.longitude == place.coordinate?.lng
        }
    }

    /** Top padding of the row: 12 dp when [place] lacks a coordinate, otherwise 24 dp. */
    fun padding(modifier: Modifier): Modifier {
        // 12 only when place is non-null and lacks a coordinate; a null place gets 24.
        val wide = (if (place?.isMissingCoordinate == true) (Unit) else null)?.run { 12 } ?: 24
        return modifier.padding(top = wide.dp)
    }
}
