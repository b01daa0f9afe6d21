/*
 * Stores one favorite_tooltip row that links a Place with a Long count and an acknowledged flag,
 * made JSON-capable by the matching adapter and Parcelable for Android. The parcel layout is uid,
 * then the Place fields, then count, then acknowledged as 1 or 0, and CREATOR reads them back in
 * exactly that order.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@Entity(tableName = "favorite_tooltip")
data class FavoriteTooltip(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val place: Place,
    val count: Long,
    val acknowledged: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uid)
        // Place is written inline without its class name, so CREATOR reads it back with Place's
        // own creator instead of readParcelable.
        place.writeToParcel(out, flags)
        out.writeLong(count)
        out.writeInt(if (acknowledged) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteTooltip> =
            object : Parcelable.Creator<FavoriteTooltip> {
                override fun createFromParcel(parcel: Parcel): FavoriteTooltip =
                    FavoriteTooltip(
                        parcel.readInt(),
                        parcelableCreator<Place>().createFromParcel(parcel),
                        parcel.readLong(),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<FavoriteTooltip?> =
                    arrayOfNulls(size)
            }
    }
}
