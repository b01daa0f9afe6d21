/*
 * Bundles a favorite-title argument and a location source into a Parcelable so they can be passed
 * to a screen. Both values are written as nested parcelables, and the shared creator below
 * rebuilds the object.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.ArgumentCreator
import app.alarm3.FavoriteTitleArgument
import app.places.LocationSource

@Keep
data class SetFavoriteNameArgument(
	val launchType: FavoriteTitleArgument,
	val locality: LocationSource
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcel data carries no field names, so launchType must be written before locality and read
	 * back in that same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(launchType, flags)
		dest.writeParcelable(locality, flags)
	}

	companion object {
		// Shared creator; the index selects the argument type it builds
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<SetFavoriteNameArgument> =
			ArgumentCreator<SetFavoriteNameArgument>(18)
	}
}
