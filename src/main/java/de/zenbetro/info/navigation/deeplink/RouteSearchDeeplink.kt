/*
 * Describes a route search request from a deeplink: an optional time, a start, a destination and a
 * via value, plus option flags. Every field is nullable or has a default, so a partial link still
 * builds an object. writeToParcel writes the fields in declaration order. It stores booleans as
 * ints and writes the penalty set with a presence marker and a count, so a reader must follow
 * exactly this layout.
 */
package de.zenbetro.info.navigation.deeplink

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.route.mode.RouteOption
import de.zenbetro.info.repositories.repository.location.Coordinate
import deeplink.DeeplinkParcelCreator
import java.time.LocalDateTime

@Keep
data class RouteSearchDeeplink(
    val dateTime: LocalDateTime? = null,
    val start: String? = null,
    val startCity: String? = null,
    val startType: String? = null,
    val startCoordinate: Coordinate? = null,
    val dest: String? = null,
    val destCity: String? = null,
    val destType: String? = null,
    val destCoordinate: Coordinate? = null,
    val viaId: String? = null,
    val dateTimeIsDeparture: Boolean = true,
    val penalties: Set<RouteOption>? = null,
    val useLinkOptions: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // LocalDateTime is not Parcelable, so it goes through Java serialization.
        parcel.writeSerializable(dateTime)
        parcel.writeString(start)
        parcel.writeString(startCity)
        parcel.writeString(startType)
        parcel.writeParcelable(startCoordinate, flags)
        parcel.writeString(dest)
        parcel.writeString(destCity)
        parcel.writeString(destType)
        parcel.writeParcelable(destCoordinate, flags)
        parcel.writeString(viaId)
        // Booleans are stored as the ints 1 or 0.
        parcel.writeInt(if (dateTimeIsDeparture) 1 else 0)
        // The leading marker tells a null set apart from an empty one. For example, a set of two
        // options writes 1, then 2, then two nested parcelables, while null writes only 0.
        if (penalties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(penalties.size)
            penalties.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // This comes after the variable-length penalties block, so it can only be read once that
        // block has been fully consumed.
        parcel.writeInt(if (useLinkOptions) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchDeeplink> = DeeplinkParcelCreator(3)
    }
}
