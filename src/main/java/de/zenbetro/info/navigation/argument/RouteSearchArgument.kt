/*
 * Holds an optional start, destination and via place, focus and display flags, and an optional
 * date-time, and writes them into a Parcel in a fixed order that the CREATOR must read back in the
 * same order. Every field has a default, so an instance built with no arguments is valid.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.places.LocationSource

import app.alarm3.ArgumentCreator

import de.zenbetro.info.repositories.database.entity.locality.Place

import java.time.LocalDateTime

@Keep
public data class RouteSearchArgument(
    public val start: LocationSource? = null,
    public val dest: LocationSource? = null,
    public val via: Place? = null,
    public val focusStart: Boolean = false,
    public val focusDest: Boolean = false,
    public val showSharedElementTransitions: Boolean = false,
    public val showDateTime: Boolean = false,
    public val currentDateTime: LocalDateTime? = null,
    public val currentDateTimeIsDeparture: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(start, flags)
        dest.writeParcelable(this.dest, flags)
        dest.writeParcelable(via, flags)
        // The four Booleans written in a row become ints, 1 or 0. Reordering them here without
        // matching the reading side would silently swap the flags.
        dest.writeInt(if (focusStart) 1 else 0)
        dest.writeInt(if (focusDest) 1 else 0)
        dest.writeInt(if (showSharedElementTransitions) 1 else 0)
        dest.writeInt(if (showDateTime) 1 else 0)
        // currentDateTime may be null and is passed to writeSerializable as it is.
        dest.writeSerializable(currentDateTime)
        dest.writeInt(if (currentDateTimeIsDeparture) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RouteSearchArgument> = ArgumentCreator(16)
    }
}
