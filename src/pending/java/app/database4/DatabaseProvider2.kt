package app.database4

import android.content.Context
import app.database.AppDatabase
import database2.RoomDatabaseBuilder
import com.google.android.gms.location.k_2

/**
 * Supplies a Room builder for the app database each time it is invoked; it does not cache one.
 */
class DatabaseProvider2(private val context: Context) : (() -> RoomDatabaseBuilder<AppDatabase>) {
    override fun invoke(): RoomDatabaseBuilder<AppDatabase> {
        val f = k_2.l
        return RoomDatabaseBuilder(f, context, "aida_database.db")
    }
}
