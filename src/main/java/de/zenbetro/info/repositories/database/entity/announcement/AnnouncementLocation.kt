/*
 * Stores one place an announcement applies to as a row of the announcement_location Room table;
 * the class is also Parcelable and is mapped to JSON by AnnouncementLocationJsonAdapter. Each row
 * points to an AnnouncementEntity through announcement_location_announcement_id, and deleting that
 * announcement deletes its rows.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import announcement.AnnouncementLocationType
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Entity(
    tableName = "announcement_location",
    indices = [
        Index("announcement_location_announcement_id")
    ],
    foreignKeys = [
        ForeignKey(
            entity = AnnouncementEntity::class,
            parentColumns = ["announcement_uid"],
            childColumns = ["announcement_location_announcement_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * A uid of 0 lets Room assign the key on insert. line, begin and end are flattened into this
 * table's columns, and the separate prefixes keep begin and end, which share the Place type, from
 * clashing.
 */
data class AnnouncementLocation(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "announcement_location_uid")
    val uid: Long = 0,

    @ColumnInfo(name = "announcement_location_announcement_id")
    var announcementId: Long = 0,

    @ColumnInfo(name = "announcement_location_type")
    val type: AnnouncementLocationType,

    @Embedded(prefix = "announcement_location_line_")
    val line: Service?,

    @Embedded(prefix = "announcement_location_begin_")
    val begin: Place?,

    @Embedded(prefix = "announcement_location_end_")
    val end: Place?,

    @ColumnInfo(name = "announcement_location_both_directions")
    val bothDirections: Boolean,
) : Parcelable
