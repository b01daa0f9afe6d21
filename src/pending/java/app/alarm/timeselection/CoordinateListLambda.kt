/*
 * Turns a list into a result chosen by kind. Kind 0 answers whether any DisturbanceItem has
 * disturbance set, which is false for an empty list. Kind 1 maps Coordinate entries to points,
 * longitude first. Other kinds return the list.
 */
package app.alarm.timeselection

import com.mapbox.geojson.Point
import de.zenbetro.info.repositories.repository.location.Coordinate
import disturbances.DisturbanceItem

class CoordinateListLambda(
    val coordinates   : List<*>,
    val kind       : Int,
) : () -> Any? {
    override fun invoke(): Any? = when(kind) {
        0    ->  coordinates.any { (it as DisturbanceItem).disturbance }
        1  ->  mapToPoints()
        else ->  coordinates
    }

    fun mapToPoints(): List<*> = when (kind) {
        1    -> coordinates.map {
            val coordinate = it as Coordinate
            Point.fromLngLat(coordinate.lng, coordinate.lat)
        }
        else -> coordinates
    }
}
