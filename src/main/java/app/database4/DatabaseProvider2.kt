package app.database4

import android.content.Context
import app.data.database.TicketDatabaseSchema
import com.squareup.sqldelight.android.AndroidSqliteDriver

/**
 * Supplies a SQLDelight driver for the ticket database each time it is invoked; it does not cache one.
 */
class DatabaseProvider2(private val context: Context) : (() -> AndroidSqliteDriver) {
    override fun invoke(): AndroidSqliteDriver {
        val f = TicketDatabaseSchema
        return AndroidSqliteDriver(f, context, "aida_database.db")
    }
}
