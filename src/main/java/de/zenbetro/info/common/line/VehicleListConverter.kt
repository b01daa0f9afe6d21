/*
 * Stores a list of named transport types as their ids joined by "/#/" in one string, splitting it
 * back through VehicleConverter.
 */
package de.zenbetro.info.common.line

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.parcel.NamedTransportType

class VehicleListConverter {
    private val vehicleConverter = VehicleConverter()

    @FromJson
    @TypeConverter
    fun from(value: String?): List<NamedTransportType>? {
        // Empty pieces are skipped and unnamed types dropped, so an empty string gives an empty
        // list, not null.
        return value
            ?.split(ARRAY_SEPARATOR)
            ?.filter(String::isNotEmpty)
            ?.mapNotNull(vehicleConverter::from)
    }

    @ToJson
    @TypeConverter
    fun to(value: List<NamedTransportType>?): String? {
        return value?.joinToString(separator = JOIN_SEPARATOR, transform = { it.id.toString() })
    }

    private companion object {
        private const val ARRAY_SEPARATOR = "/#/"
        private const val JOIN_SEPARATOR = ARRAY_SEPARATOR
    }
}
