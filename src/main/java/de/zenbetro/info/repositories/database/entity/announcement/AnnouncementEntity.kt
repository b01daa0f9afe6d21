/*
 * Describes one row of the announcement table, which AnnouncementEntityJsonAdapter can also
 * convert to JSON and which can be passed in a Parcel. uid defaults to 0 so Room assigns the key
 * on insert. The fields of publication become columns of this same table, and AnnouncementLink
 * rows refer to announcement_uid.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@Entity(tableName = "announcement")
@JsonClass(generateAdapter = true)
@Parcelize
data class AnnouncementEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "announcement_uid") val uid: Long = 0L,
    val description: String,
    @Embedded val publication: AnnouncementTimeRange,
    val lastModified: OffsetDateTime?,
    val privarelId: String,
    @ColumnInfo(name = "version") val version: Int?,
    val summary: String?,
    val planned: Boolean,
    val reason: AnnouncementReason?,
    val broadcastRelevant: Boolean
) : Parcelable
