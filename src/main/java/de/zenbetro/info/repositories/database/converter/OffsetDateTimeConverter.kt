/*
 * Converts OffsetDateTime to text and back for Room and Moshi. It writes milliseconds and an
 * offset without a colon, and it parses with the ISO formatter after putting the colon back. Text
 * that still fails to parse is logged, reported to CrashReporter and read as null instead of
 * throwing.
 */
package de.zenbetro.info.repositories.database.converter

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.storage.CrashReporter
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeConverter {

    companion object {
        private val isoFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        private val millisFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx")
    }

    // Stored values carry the zone offset without a colon, e.g. "+0100".
    @ToJson
    @TypeConverter
    fun to(time: OffsetDateTime?): String? {
        // The pattern ends in an offset such as +01:00; dropping the third character from the end
        // turns that into +0100.
        return time
            ?.format(millisFormatter)
            ?.let { it.substring(0, it.lastIndex - 2) + it.substring(it.lastIndex - 1, it.length) }
    }

    @FromJson
    @TypeConverter
    fun from(string: String?): OffsetDateTime? {
        if (string == null) {
            return null
        }
        var str: String = string
        // This is skipped when the colon is already present, so both +0100 and +01:00 parse; for
        // +0100 the colon goes in before the last two digits, giving +01:00.
        if (str[str.lastIndex - 2] != ':') {
            str = StringBuilder(str).insert(str.lastIndex - 1, ":").toString()
        }
        return try {
            isoFormatter.parse(str, OffsetDateTime::from)
        } catch (throwable: Throwable) {
            logcat(LogPriority.ERROR) { throwable.asLog() }
            CrashReporter.report(throwable)
            null
        }
    }

}
