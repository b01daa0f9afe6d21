/*
 * Parcels a list of tariff entries together with a start place and a destination place for the
 * ticket overview. The list is flattened into a count followed by each of its items.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.ArgumentCreator
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo

@Keep
data class TicketOverviewArgument(
	val tariffInformation: List<TariffInfo>,
	val start: Place,
	val destination: Place
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The count comes first so the reader knows how many items follow. For example, two
		// tariffs write 2, then two parcelables, then start and destination. An empty list writes
		// only 0.
		dest.writeInt(tariffInformation.size)
		for (info in tariffInformation) {
			dest.writeParcelable(info, flags)
		}
		dest.writeParcelable(start, flags)
		dest.writeParcelable(destination, flags)
	}

	companion object {
		// Shared creator; the index selects the argument type it builds
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<TicketOverviewArgument> =
			ArgumentCreator<TicketOverviewArgument>(27)
	}
}
