/*
 * Stores a Uri as its toString text for Room and Moshi and rebuilds it with Uri.parse; null stays
 * null in both directions.
 */
package de.zenbetro.info.repositories.database.converter

import android.net.Uri
import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UriTypeConverter {

    @ToJson
    @TypeConverter
    fun to(uri: Uri?): String? {
        return uri?.toString()
    }

    @FromJson
    @TypeConverter
    fun from(string: String?): Uri? {
        return string?.let { Uri.parse(it) }
    }

}
