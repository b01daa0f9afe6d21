/*
 * A Room entity and Parcelable holding minutesPriorStart, minutesPriorChange and an isEnabled flag
 * for a bookmarked connection, which it references by planned data hash. Its foreign key points at
 * the planned-data-hash column of BookmarkedConnectionEntity, and the child column is indexed. It
 * also gets a generated Moshi adapter.
 */
package de.zenbetro.info.repositories.database.entity.bookmark

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.database5.EntityCreator

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Entity(
    foreignKeys = [ForeignKey(entity = BookmarkedConnectionEntity::class, onDelete = 5, parentColumns = ["bookmarked_connection_planned_data_hash"], childColumns = ["bookmarked_connection_reminder_planned_data_hash"])],
    indices = [Index("bookmarked_connection_reminder_planned_data_hash")],
    tableName = "bookmarked_connection_reminder",
)
/**
 * uid defaults to 0, which Room's autoGenerate treats as unset and replaces with a new key on
 * insert.
 */
data class BookmarkedConnectionReminder(@PrimaryKey(autoGenerate = true) val uid: Int = 0, @ColumnInfo(name = "bookmarked_connection_reminder_planned_data_hash") val plannedDataHash: Int, @ColumnInfo(name = "bookmarked_connection_reminder_minutes_prior_start") val minutesPriorStart: Int, @ColumnInfo(name = "bookmarked_connection_reminder_minutes_prior_change") val minutesPriorChange: Int, @ColumnInfo(name = "bookmarked_connection_reminder_is_enabled") val isEnabled: Boolean) : Parcelable {
    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<BookmarkedConnectionReminder> = EntityCreator(3)

        /**
         * Each set bit in maskLocal keeps the matching field of the source, from bit 0 for uid
         * through bit 4 for isEnabled; a clear bit takes the argument instead, or 0 for uid and
         * plannedDataHash. Example: mask 19 keeps uid, plannedDataHash and isEnabled, and takes
         * minutesPriorStart from intValue and minutesPriorChange from intLocal.
         */
        @JvmStatic
        fun copy(bookmarkedConnectionReminder: BookmarkedConnectionReminder, intValue: Int, intLocal: Int, boolValue: Boolean, maskLocal: Int): BookmarkedConnectionReminder {
            return BookmarkedConnectionReminder(if ((maskLocal and 1) != 0) bookmarkedConnectionReminder.uid else 0, if ((maskLocal and 2) != 0) bookmarkedConnectionReminder.plannedDataHash else 0, if ((maskLocal and 4) != 0) bookmarkedConnectionReminder.minutesPriorStart else intValue, if ((maskLocal and 8) != 0) bookmarkedConnectionReminder.minutesPriorChange else intLocal, if ((maskLocal and 16) != 0) bookmarkedConnectionReminder.isEnabled else boolValue)
        }
    }

    /**
     * Folds all five fields in declaration order with the multiplier 31, matching the fields that
     * equals compares; any overflow wraps around.
     */
    override fun hashCode(): Int {
        return (((((this.uid * 31) + java.util.Objects.hashCode(this.plannedDataHash)) * 31 + this.minutesPriorStart) * 31) + this.minutesPriorChange) * 31 + this.isEnabled.hashCode()
    }

    override fun toString(): String = "BookmarkedConnectionReminder(uid=${this.uid}, plannedDataHash=${this.plannedDataHash}, minutesPriorStart=${this.minutesPriorStart}, minutesPriorChange=${this.minutesPriorChange}, isEnabled=${this.isEnabled})"

    /**
     * 0 signals that the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkedConnectionReminder) return false
        if (this.uid != other.uid) return false
        if (this.plannedDataHash != other.plannedDataHash) return false
        if (this.minutesPriorStart != other.minutesPriorStart) return false
        if (this.minutesPriorChange != other.minutesPriorChange) return false
        return this.isEnabled == other.isEnabled
    }

    /**
     * Writes the five fields as ints in declaration order, with isEnabled as 1 or 0, so any reader
     * of the parcel must consume them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.uid)
        out.writeInt(this.plannedDataHash)
        out.writeInt(this.minutesPriorStart)
        out.writeInt(this.minutesPriorChange)
        out.writeInt(if (this.isEnabled) 1 else 0)
    }
}
