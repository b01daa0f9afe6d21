/*
 * Holds one release-notes tooltip. It is stored as a Room row in release_notes_tooltip, read and
 * written as JSON through the Moshi adapter generated for it, and flattened to an Android Parcel
 * field by field. uid defaults to 0 so Room assigns it on insert.
 */
package de.zenbetro.info.repositories.database.entity.tooltip

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.helpers.ParcelCreator

@JsonClass(generateAdapter = true)
@Entity(
    tableName = "release_notes_tooltip"
)
data class ReleaseNotesTooltip(
    @PrimaryKey(autoGenerate = true) val uid: Int = 0,
    val id: String,
    val version: String,
    val enabled: Boolean,
    val title: String?,
    val description: String?,
    val url: String,
    val acknowledged: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Whatever reads this parcel back must read the same fields, with the same types, in this
        // order.
        out.writeInt(uid)
        out.writeString(id)
        out.writeString(version)
        // Booleans are written as ints: 1 for true, 0 for false.
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(title)
        out.writeString(description)
        out.writeString(url)
        out.writeInt(if (acknowledged) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<ReleaseNotesTooltip>(7)
    }
}
