/*
 * Describes one ticket offer that Moshi maps and that can also travel in a Parcel. writeToParcel
 * and createFromParcel must keep the same field order. A 0 or 1 presence flag comes before the
 * optional reducedPrice, and the validity date is written as a Serializable.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.repository.privarel.model.price.Price
import java.time.OffsetDateTime
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class TicketInfo(
    val kindLabel: String,
    val kindId: Int,
    val fullPrice: Price,
    val reducedPrice: Price?,
    val groupLabel: String?,
    val levelLabel: String,
    val levelId: Int,
    val ticketingKind: String,
    val ticketingLevel: String,
    val ticketingComfort: String?,
    val ticketingZones: List<String>,
    val validityDate: OffsetDateTime?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kindLabel)
        dest.writeInt(kindId)
        // fullPrice is written with no presence flag, so createFromParcel reads it back with no
        // flag either.
        fullPrice.writeToParcel(dest, flags)
        // Without this flag a null reducedPrice would leave the reader unsure whether a Price
        // follows, shifting every later field.
        if (reducedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reducedPrice.writeToParcel(dest, flags)
        }
        dest.writeString(groupLabel)
        dest.writeString(levelLabel)
        dest.writeInt(levelId)
        dest.writeString(ticketingKind)
        dest.writeString(ticketingLevel)
        dest.writeString(ticketingComfort)
        dest.writeStringList(ticketingZones)
        // OffsetDateTime is Serializable, so it can be stored this way; a null date reads back as
        // null.
        dest.writeSerializable(validityDate)
    }

    companion object CREATOR : Parcelable.Creator<TicketInfo> {
        /**
         * Required strings go through requireNotNull and throw IllegalArgumentException on null.
         * groupLabel and ticketingComfort are taken as read. Both Price values are rebuilt with
         * the creator that parcelableCreator resolves for Price.
         */
        override fun createFromParcel(parcel: Parcel): TicketInfo =
            TicketInfo(
                requireNotNull(parcel.readString()),
                parcel.readInt(),
                parcelableCreator<Price>().createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    parcelableCreator<Price>().createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                requireNotNull(parcel.readString()),
                parcel.readInt(),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                parcel.readString(),
                requireNotNull(parcel.createStringArrayList()),
                parcel.readSerializable() as? OffsetDateTime)

        override fun newArray(size: Int): Array<TicketInfo?> = arrayOfNulls(size)
    }
}
