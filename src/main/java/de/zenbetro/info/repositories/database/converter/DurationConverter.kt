/*
 * Stores a Duration as whole seconds for Room and Moshi, so any fractional part is dropped: 90.5
 * seconds is saved as 90 and read back as 90.
 */
package de.zenbetro.info.repositories.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration

class DurationConverter {

    @ToJson
    @TypeConverter
    fun to(duration: Duration?): Long? {
        return duration?.seconds
    }

    @FromJson
    @TypeConverter
    fun from(seconds: Long?): Duration? {
        return seconds?.let { Duration.ofSeconds(it) }
    }

}
