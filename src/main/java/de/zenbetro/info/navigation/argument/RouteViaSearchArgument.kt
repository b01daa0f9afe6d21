/*
 * Wraps a single optional via place as a Parcelable. The parcel holds only that place, written
 * with writeParcelable, which accepts null, and the CREATOR rebuilds the object from it.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.zenbetro.info.repositories.database.entity.locality.Place

import app.alarm3.ArgumentCreator

@Keep
public class RouteViaSearchArgument(
    public val place: Place?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.writeParcelable(place, flags)

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RouteViaSearchArgument> = ArgumentCreator(17)
    }
}
