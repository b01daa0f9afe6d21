/*
 * Maps schedule flags to and from integers for Moshi JSON and Room columns.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.route.mode.BookmarkedNonreachable
import routing.Flag
import app.route.mode.RecommendedSchedule

class ScheduleInfoFlagConverter {
    @FromJson
    @TypeConverter
    fun from(value: Int?): Flag? {
        // Only 0 and 1 map to known flags; any other number, and null, yield null.
        return when (value) {
            0 -> RecommendedSchedule.instance
            1 -> BookmarkedNonreachable.instance
            else -> null
        }
    }

    @ToJson
    @TypeConverter
    fun to(value: Flag?): Int? {
        // Stores the flag's own value, or null for no flag.
        return value?.value
    }
}
