/*
 * Holds two required location sources, an optional via place, display flags, an optional date-time
 * and an optional set of route options, and flattens them into a Parcel in a fixed order.
 * Rebuilding is left to the CREATOR, which must read the values back in this same order.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.places.LocationSource

import app.routeoptions.RouteOption

import app.alarm3.ArgumentCreator

import de.zenbetro.info.repositories.database.entity.locality.Place

import java.time.LocalDateTime

@Keep
public data class RouteResultArgument(
    public val start: LocationSource,
    public val dest: LocationSource,
    public val via: Place? = null,
    public val showSharedElementTransitions: Boolean = false,
    public val showDateTime: Boolean = false,
    public val currentDateTime: LocalDateTime? = null,
    public val currentDateTimeIsDeparture: Boolean = true,
    public val deeplinkRouteOptions: Set<RouteOption>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(start, flags)
        dest.writeParcelable(this.dest, flags)
        dest.writeParcelable(via, flags)
        // Each Boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (showSharedElementTransitions) 1 else 0)
        dest.writeInt(if (showDateTime) 1 else 0)
        // writeSerializable accepts null, so a missing currentDateTime needs no separate flag.
        dest.writeSerializable(currentDateTime)
        dest.writeInt(if (currentDateTimeIsDeparture) 1 else 0)
        // The set is written after a presence flag and, when present, its size. For example, two
        // options give 1, 2 and then two parcelables, an empty set gives 1, 0, and null gives just
        // 0.
        deeplinkRouteOptions?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach { dest.writeParcelable(it, flags) }
        } ?: dest.writeInt(0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RouteResultArgument> = ArgumentCreator(15)
    }
}
