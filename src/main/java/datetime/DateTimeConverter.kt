package datetime

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Room's converter for local date-time columns: stored as ISO-8601 text without a zone
 * (e.g. "2024-05-01T08:15:30"), the layout the schema migrations write.
 * The DAOs call the two directions under several names; each pair does the same.
 */
class DateTimeConverter {

    @TypeConverter
    fun toDateTime(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }

    @TypeConverter
    fun fromDateTime(value: LocalDateTime?): String? = value?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    fun toLocalDateTime(value: String?): LocalDateTime? = toDateTime(value)

    fun fromLocalDateTime(value: LocalDateTime?): String? = fromDateTime(value)

    fun dateTimeToString(value: LocalDateTime?): String? = fromDateTime(value)
}
