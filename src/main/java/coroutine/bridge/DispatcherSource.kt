package coroutine.bridge

import com.squareup.sqldelight.ColumnAdapter
import java.time.DayOfWeek

/** A disturbance alarm's weekdays in the line store: their DayOfWeek names, comma-separated. */
object DispatcherSource : ColumnAdapter<List<DayOfWeek>, String> {
    override fun decode(databaseValue: String): List<DayOfWeek> =
        if (databaseValue.isEmpty()) emptyList() else databaseValue.split(",").map(DayOfWeek::valueOf)

    override fun encode(value: List<DayOfWeek>): String = value.joinToString(",") { it.name }
}
