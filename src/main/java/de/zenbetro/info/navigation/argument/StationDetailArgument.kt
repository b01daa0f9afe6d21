/*
 * Parcels a place and an optional line for a station detail screen. The line defaults to null when
 * none was chosen.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.ArgumentCreator
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place

@Keep
data class StationDetailArgument(
	val station: Place,
	val selectedLine: Line? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(station, flags)
		// selectedLine may be null. writeParcelable still records a value for it, so it keeps its
		// slot after station in the write order.
		dest.writeParcelable(selectedLine, flags)
	}

	companion object {
		// Shared creator; the index selects the argument type it builds
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<StationDetailArgument> =
			ArgumentCreator<StationDetailArgument>(26)
	}

}
