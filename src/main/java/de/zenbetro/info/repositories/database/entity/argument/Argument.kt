/*
 * Room row and JSON shape holding a JSON string stored under a unique text key.
 */
package de.zenbetro.info.repositories.database.entity.argument

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Entity(tableName = "argument")
data class Argument(
    @PrimaryKey
    val key: String,
    val json: String,
) : Parcelable
