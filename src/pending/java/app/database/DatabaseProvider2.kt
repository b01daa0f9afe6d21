package app.database

import android.content.Context
import app.database3.LineStoreSchema
import database2.RoomDatabaseBuilder

/**
 * Each invocation builds a new RoomDatabaseBuilder for the same fixed database file.
 */
internal class DatabaseProvider2(
    private val context: Context,
) : () -> RoomDatabaseBuilder {

    override fun invoke(): RoomDatabaseBuilder {
        return RoomDatabaseBuilder(
            dispatcher = LineStoreSchema,
            context = context,
            name = "local_database.db",
        )
    }
}
