package de.zenbetro.info.repositories.database.converter

import androidx.room.TypeConverter
import app.helpers.DeparturesDestination
import app.helpers.FavoriteSearchDestination
import app.helpers.LabeledOption
import app.helpers.PrepopulateDestination
import app.helpers.StarredOption
import app.helpers.VbaStartDestination
import app.helpers.VbaTargetDestination
import app.helpers.VbaViaOption
import de.zenbetro.info.repositories.repository.location.Coordinate

/**
 * Room's converter for coordinate columns, stored as "lat/#/lng" text (e.g. "53.5/#/10.0").
 * The DAOs call both directions statically, under several names.
 * The smex tasks read their search context through it too (parseSmexContext).
 */
class CoordinateConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun formatCoordinate(coordinate: Coordinate?): String? = coordinate?.let { "${it.lat}/#/${it.lng}" }

        /** Parts after the second are ignored; a missing or unreadable part gives null. */
        @JvmStatic
        @TypeConverter
        fun parseCoordinate(value: String?): Coordinate? {
            val parts = value?.split("/#/") ?: return null
            val lat = parts.getOrNull(0)?.toDoubleOrNull() ?: return null
            val lng = parts.getOrNull(1)?.toDoubleOrNull() ?: return null
            return Coordinate(lat, lng)
        }

        @JvmStatic
        fun coordinateToString(coordinate: Coordinate?): String? = formatCoordinate(coordinate)

        @JvmStatic
        fun fromCoordinate(coordinate: Coordinate?): String? = formatCoordinate(coordinate)

        /** The smex search context stored as its label; an unknown or null label gives null. */
        @JvmStatic
        fun parseSmexContext(label: String?): LabeledOption? = listOf(
            VbaStartDestination.INSTANCE, VbaTargetDestination.INSTANCE, VbaViaOption.instance,
            DeparturesDestination.INSTANCE, FavoriteSearchDestination.INSTANCE, PrepopulateDestination.INSTANCE,
            StarredOption.instance,
        ).firstOrNull { it.label == label }

        @JvmStatic
        fun toCoordinate(value: String?): Coordinate? = parseCoordinate(value)
    }
}
