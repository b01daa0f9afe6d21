/*
 * Holds one bookmarked_connections_tooltip row, a plannedHash with a LocalDateTime, which is read
 * and written as JSON by the matching Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must use the same field order: uid, plannedHash, then
 * date.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * uid defaults to 0 so that Room, with autoGenerate, assigns the key on insert; the JSON and
 * parcel reads pass the value in explicitly.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "bookmarked_connections_tooltip")
data class BookmarkedConnectionsTooltip(
    @PrimaryKey(autoGenerate = true) @JvmField val uid: Int = 0,
    @JvmField val plannedHash: Int,
    @JvmField val date: LocalDateTime
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uid)
        out.writeInt(plannedHash)
        // date is written as a Java-serialized object, so CREATOR casts the result of
        // readSerializable back to LocalDateTime.
        out.writeSerializable(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkedConnectionsTooltip> =
            object : Parcelable.Creator<BookmarkedConnectionsTooltip> {
                override fun createFromParcel(`in`: Parcel): BookmarkedConnectionsTooltip =
                    BookmarkedConnectionsTooltip(
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readSerializable() as LocalDateTime
                    )

                override fun newArray(size: Int): Array<BookmarkedConnectionsTooltip?> =
                    arrayOfNulls(size)
            }
    }
}
