/*
 * Stores a NamedTransportType as its id string, read back through TransportationTypeConverter.
 */
package de.zenbetro.info.common.line

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.parcel.NamedTransportType

class VehicleConverter {
    private val transportationTypeConverter = TransportationTypeConverter()

    @FromJson
    @TypeConverter
    fun from(value: String?): NamedTransportType? {
        // Null input, or an id whose type isn't a NamedTransportType, gives null; non-numeric text
        // throws.
        return transportationTypeConverter.from(value?.toLong()) as? NamedTransportType
    }

    @ToJson
    @TypeConverter
    fun to(value: NamedTransportType?): String? {
        return value?.id?.toString()
    }
}
