/*
 * Room entity for the "contact" table, where Room assigns uid on insert while it is left at its
 * default 0. It also gets a generated Moshi adapter and writes itself to a Parcel.
 */
package de.zenbetro.info.repositories.database.entity.locality

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.database5.EntityCreator

@JsonClass(generateAdapter = true)
@Entity(tableName = "contact")
data class ContactEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val uid: Int = 0,
    @JvmField val hash: Int,
    @JvmField val place: Place? = null,
    @JvmField val lastCheckName: LocalDateTime,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = EntityCreator<ContactEntity>(9)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields go out as uid, hash, presence flag, optional place, lastCheckName; whatever reads
     * this parcel must consume them in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(uid)
        writeInt(hash)
        // Presence flag for the nullable place
        if (place == null) {
            writeInt(0)
        } else {
            writeInt(1)
            place.writeToParcel(this, flags)
        }
        writeSerializable(lastCheckName)
    }
}
