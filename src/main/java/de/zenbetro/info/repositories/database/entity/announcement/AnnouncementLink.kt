/*
 * Defines the announcement_link table, where each row holds a label and URL for one announcement,
 * joined through announcement_link_announcement_id. The CASCADE foreign key deletes links when
 * their announcement row is deleted, and the index on that column serves the key's lookups.
 * announcementId defaults to 0 and must name an existing announcement_uid when inserted, or the
 * foreign key rejects the row.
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

@Entity(
    tableName = "announcement_link",
    indices = [Index("announcement_link_announcement_id")],
    foreignKeys = [ForeignKey(
        entity = AnnouncementEntity::class,
        parentColumns = ["announcement_uid"],
        childColumns = ["announcement_link_announcement_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
@JsonClass(generateAdapter = true)
@Parcelize
data class AnnouncementLink(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "announcement_link_uid") val uid: Long = 0,
    @ColumnInfo(name = "announcement_link_announcement_id") var announcementId: Long = 0,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "url") val url: String,
) : Parcelable
