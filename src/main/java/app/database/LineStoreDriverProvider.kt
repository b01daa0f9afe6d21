package app.database

import android.content.Context
import app.database3.LineStoreSchema
import com.squareup.sqldelight.android.AndroidSqliteDriver

/**
 * Each invocation builds a new SQLDelight driver for the same fixed database file.
 */
internal class LineStoreDriverProvider(
    private val context: Context,
) : () -> AndroidSqliteDriver {

    override fun invoke(): AndroidSqliteDriver {
        return AndroidSqliteDriver(
            schema = LineStoreSchema,
            context = context,
            name = "local_database.db",
        )
    }
}
