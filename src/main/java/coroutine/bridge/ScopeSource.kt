package coroutine.bridge

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.LocalTime

/** The start or end of a disturbance alarm's time frame in the line store, as ISO text ("07:30"). */
object ScopeSource : ColumnAdapter<LocalTime, String> {
    override fun decode(databaseValue: String): LocalTime = LocalTime.parse(databaseValue)

    override fun encode(value: LocalTime): String = value.toString()
}
