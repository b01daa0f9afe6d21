/*
 * Room row and JSON shape recording an announcement by its privarelId, with an optional version,
 * begin, end and lastModified time; uid is assigned by Room when left at 0.
 */
package de.zenbetro.info.repositories.database.entity.announcement.read

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Entity(tableName = "announcement_read")
data class AnnouncementRead(
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    val privarelId: String,
    val version: Int?,
    val begin: OffsetDateTime?,
    val end: OffsetDateTime?,
    val lastModified: OffsetDateTime?,
) : Parcelable
