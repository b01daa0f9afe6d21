package app.database

import android.content.Context
import app.clock.StepDefaults
import database2.RoomDatabaseBuilder

/**
 * Each invocation builds a new RoomDatabaseBuilder for the same fixed database file.
 */
internal class DatabaseProvider2(
    private val context: Context,
) : () -> RoomDatabaseBuilder {

    override fun invoke(): RoomDatabaseBuilder {
        return RoomDatabaseBuilder(
            dispatcher = StepDefaults,
            context = context,
            name = "local_database.db",
        )
    }
}
