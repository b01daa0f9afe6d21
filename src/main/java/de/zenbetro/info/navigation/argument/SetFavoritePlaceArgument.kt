/*
 * Wraps one special-favorite argument as a Parcelable so it can be passed to a screen. Writing
 * happens here, and the shared creator handles reading.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.ArgumentCreator
import app.alarm3.SpecialFavoriteArgument

@Keep
data class SetFavoritePlaceArgument(
	val launchType: SpecialFavoriteArgument
) : Parcelable {

	/**
	 * Zero means the parcel holds no file descriptors or other special objects.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(launchType, flags)
	}

	companion object {
		// Shared creator; the index selects the argument type it builds
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<SetFavoritePlaceArgument> =
			ArgumentCreator<SetFavoritePlaceArgument>(22)
	}
}
