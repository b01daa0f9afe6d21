package adapters

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/** Stores a timestamp column of the ticket database as ISO-8601 text. */
class ValueAdapter : ColumnAdapter<Instant, String> {
    override fun decode(databaseValue: String): Instant = Instant.parse(databaseValue)

    override fun encode(value: Instant): String = value.toString()
}
