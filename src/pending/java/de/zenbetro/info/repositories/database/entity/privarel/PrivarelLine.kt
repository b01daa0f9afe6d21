package de.zenbetro.info.repositories.database.entity.privarel

import android.net.Uri
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import de.zenbetro.info.common.line.TransportationType
import kotlinx.parcelize.Parcelize
import line.Line

/**
 * Room stores this as the "privarel_line" row, Moshi reads and writes it as JSON, and it can be
 * passed as a Parcelable. Column names carry a table prefix, so renaming a property leaves the
 * stored schema unchanged.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Entity(tableName = "privarel_line")
data class PrivarelLine(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "privarel_line_uid")
    var uid: Int = 0,

    @ColumnInfo(name = "privarel_line_name")
    override val name: String,

    @ColumnInfo(name = "privarel_line_image_uri")
    override val iconUri: Uri?,

    @ColumnInfo(name = "privarel_line_transportation_type")
    override val transportationType: TransportationType,

    @ColumnInfo(name = "privarel_line_color")
    override val color: Int
) : Line, Parcelable
