/*
 * Stores a point as latitude and longitude in degrees, measures the great-circle distance to
 * another point, converts to the privarel model with the axes swapped, and writes itself to a
 * Parcel.
 */
package de.zenbetro.info.repositories.repository.location

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.route.mode.RouteParcelCreator
import app.transit.CoordinateSystemCode
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sin

@JsonClass(generateAdapter = true)
data class Coordinate(
    val lat: Double,
    val lng: Double,
) : Parcelable {
    /**
     * @return distance between two coordinates
     */
    fun distanceTo(coordinate: Coordinate): Int {
        val radius = 6_366_000.0
        val lat1 = lat / (180.0 / PI)
        val lon1 = lng / (180.0 / PI)
        val lat2 = coordinate.lat / (180.0 / PI)
        val lon2 = coordinate.lng / (180.0 / PI)
        // This is the spherical law of cosines, with cos(lon1 - lon2) expanded into its cos·cos +
        // sin·sin terms. For two points with equal longitude, the sum reduces to cos(lat1 - lat2).
        val centralAngleCos =
            cos(lat1) * cos(lon1) * cos(lat2) * cos(lon2) +
                cos(lat1) * sin(lon1) * cos(lat2) * sin(lon2) +
                sin(lat1) * sin(lat2)
        // Radius times the central angle in radians, rounded to the nearest whole unit of the
        // radius. For example, an angle of 0.001 rad gives 6366.
        return round(radius * acos(centralAngleCos)).toInt()
    }

    /**
     * The privarel model takes longitude before latitude, unlike this class.
     */
    fun toPrivarelModel() =
        de.zenbetro.privarel.model.Coordinate(
            lng,
            lat,
            CoordinateSystemCode._4326,
        )

    override fun describeContents(): Int = 0

    /**
     * Writes lat before lng, so CREATOR has to read them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    companion object {
        val HAMBURG = Coordinate(
            lat = 53.552778,
            lng = 10.006389
        )
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinate> = RouteParcelCreator(21)
    }
}
