/*
 * Holds tariff data that Moshi maps and that can also travel in a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order: an optional single ticket, both
 * lists, then the raw string.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class TariffInfo(
    val singleTicket: TicketInfo?,
    val tickets: List<TicketInfo>,
    val regions: List<TariffRegion>,
    val privarelTariffInfoJson: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag comes first so the reader knows whether a TicketInfo record follows.
        if (singleTicket == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            singleTicket.writeToParcel(dest, flags)
        }
        // Count before items: two tickets write 2 followed by two TicketInfo records, and List(2)
        // on read calls the creator twice.
        dest.writeInt(tickets.size)
        for (ticket in tickets) {
            ticket.writeToParcel(dest, flags)
        }
        dest.writeInt(regions.size)
        for (region in regions) {
            region.writeToParcel(dest, flags)
        }
        dest.writeString(privarelTariffInfoJson)
    }

    companion object CREATOR : Parcelable.Creator<TariffInfo> {
        /**
         * requireNotNull throws IllegalArgumentException if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel): TariffInfo =
            TariffInfo(
                if (parcel.readInt() != 0) {
                    TicketInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                List(parcel.readInt()) { TicketInfo.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { TariffRegion.CREATOR.createFromParcel(parcel) },
                requireNotNull(parcel.readString()))

        override fun newArray(size: Int): Array<TariffInfo?> = arrayOfNulls(size)
    }
}
