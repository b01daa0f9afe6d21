package app.database3

import app.parcel.GeoCoordinate
import com.squareup.sqldelight.ColumnAdapter

/** A station's coordinate in the line store, as "latitude,longitude" text. */
object CoordinateAdapter : ColumnAdapter<GeoCoordinate, String> {
    override fun decode(databaseValue: String): GeoCoordinate =
        databaseValue.split(",").let { (lat, lng) -> GeoCoordinate(lat.toDouble(), lng.toDouble()) }

    override fun encode(value: GeoCoordinate): String = "${value.latitude},${value.longitude}"
}
