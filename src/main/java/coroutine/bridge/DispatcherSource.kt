package coroutine.bridge

import com.squareup.sqldelight.ColumnAdapter

/** A disturbance alarm's weekdays (DayOfWeek names) in the line store, comma-separated. */
object DispatcherSource : ColumnAdapter<List<String>, String> {
    override fun decode(databaseValue: String): List<String> =
        if (databaseValue.isEmpty()) emptyList() else databaseValue.split(",")

    override fun encode(value: List<String>): String = value.joinToString(",")
}
