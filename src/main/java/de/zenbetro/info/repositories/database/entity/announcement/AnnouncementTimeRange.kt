/*
 * Holds an optional begin and end time for an announcement as a row of the announcement_time_range
 * Room table. Each row is deleted along with its parent AnnouncementEntity. The class also offers
 * two checks of a given moment against that window.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
@Parcelize
@Entity(
    tableName = "announcement_time_range",
    indices = [
        Index("announcement_time_range_announcement_id")
    ],
    foreignKeys = [
        ForeignKey(
            entity = AnnouncementEntity::class,
            parentColumns = ["announcement_uid"],
            childColumns = ["announcement_time_range_announcement_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class AnnouncementTimeRange(

    @PrimaryKey(autoGenerate = true)
    val uri: Long = 0,

    @ColumnInfo(name = "announcement_time_range_announcement_id")
    var announcementId: Long = 0,

    @ColumnInfo(name = "announcement_time_range_begin")
    val begin: OffsetDateTime?,

    @ColumnInfo(name = "announcement_time_range_end")
    val end: OffsetDateTime?,

    ) : Parcelable {

    /**
     * Both bounds are inclusive and compared as instants, so differing offsets do not matter. A
     * null begin or end makes the result false; for example, begin 08:00 with a null end gives
     * false for any time.
     */
    fun isWithinRange(time: OffsetDateTime): Boolean {
        val isAferBegin = begin?.let { time.isAfter(it) || begin.isEqual(time) } == true
        val isBeforeEnd = end?.let { time.isBefore(it) || end.isEqual(time) } == true

        return isAferBegin && isBeforeEnd
    }

    /**
     * Strictly before end: a value equal to end, or a null end, returns false.
     */
    fun isBeforeEnd(value: OffsetDateTime): Boolean {
        return end?.let { value.isBefore(end) } == true
    }
}
