package app.database3

import app.parcel.Coordinate2
import com.squareup.sqldelight.ColumnAdapter

/** A station's coordinate in the line store, as "latitude,longitude" text. */
object CoordinateAdapter : ColumnAdapter<Coordinate2, String> {
    override fun decode(databaseValue: String): Coordinate2 =
        databaseValue.split(",").let { (lat, lng) -> Coordinate2(lat.toDouble(), lng.toDouble()) }

    override fun encode(value: Coordinate2): String = "${value.latitude},${value.longitude}"
}
