/*
 * Declares a parcelable sealed hierarchy of place kinds with values 0 to 5. Each kind maps to an
 * app.transit PlaceType, and the Converter lets Room and Moshi store app.places.PlaceType as an
 * Int code and read it back. The Converter works on the app.places types, not on the sealed
 * objects declared here.
 */
package de.zenbetro.info.repositories.database.entity.locality

import android.os.Parcelable
import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.transit.PlaceType as SDNameType
import kotlinx.parcelize.Parcelize

sealed class PlaceType(val value: Int) : Parcelable {

    @Parcelize
    object Address : PlaceType(0)

    @Parcelize
    object Poi : PlaceType(1)

    @Parcelize
    object Station : PlaceType(2)

    @Parcelize
    object Coordinate : PlaceType(3)

    sealed class Location2(value: Int) : PlaceType(value) {
        @Parcelize
        object Point : Location2(4)

        @Parcelize
        object Position : Location2(5)
    }

    /**
     * The when needs no else branch because the class is sealed. Coordinate and both Location2
     * objects all map to COORDINATE, so the result cannot tell these three apart.
     */
    internal val sdNameType get() = when(this) {
        is Address -> SDNameType.ADDRESS
        is Poi -> SDNameType.POI
        is Station -> SDNameType.STATION
        is Coordinate,
        is Location2 -> SDNameType.COORDINATE
    }

    internal class Converter {

        @ToJson
        @TypeConverter
        fun to(type: app.places.PlaceType?): Int? {
            return type?.code
        }

        @FromJson
        @TypeConverter
        fun from(value: Int?): app.places.PlaceType? = when (value) {
            0 -> app.places.AddressType
            1 -> app.places.PoiLocationType
            2 -> app.places.StationPlaceType
            3 -> app.places.CoordinateLocationType
            4 -> app.places.CurrentLocationVariant4
            5 -> app.places.CurrentLocationVariant5
            else -> null
        }
    }
}
