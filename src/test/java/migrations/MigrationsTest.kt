/*
 * Checks the migration chain's version numbers and what Migration23 does to penalty rows.
 * openDatabase opens an unnamed, in-memory SQLite database through the framework open helper and
 * creates it with the given statement. A migration can then run without Room on a table shaped as
 * it was before that step.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationsTest {
    private fun openDatabase(create: String): SupportSQLiteDatabase {
        // The version stays 1, so onUpgrade is never reached and does nothing.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(create)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null).callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    @Test
    fun stepsFollowEachOther() {
        val chain = listOf(
            Migration1, Migration2, Migration3, Migration4, Migration5, Migration6, Migration7, Migration8, Migration9,
            Migration10, Migration11, Migration12, Migration13, Migration14, Migration15, Migration16, Migration17,
            Migration18, Migration19, Migration20, Migration21, Migration22, Migration23, Migration24, Migration25,
        )
        assertEquals(1, chain.first().startVersion)
        // Each step must end at the version the next one starts from: Migration1's end equals
        // Migration2's start, and so on down to Migration25.
        chain.zipWithNext().forEach { (a, b) -> assertEquals(a.endVersion, b.startVersion) }
        // Migration26 (the bookmarked-connection rewrite) covers 5090003 -> 5090004
        assertEquals(5090003, Migration25.endVersion)
        // These pin the numbers on both sides of that step, so Migration27 and then Migration28
        // continue from 5090004.
        assertEquals(5090004, Migration27.startVersion)
        assertEquals(Migration27.endVersion, Migration28.startVersion)
    }

    @Test
    fun penaltyMigrationConvertsWheelchairAndAddsDefaults() {
        val values = openDatabase("CREATE TABLE penalty (penalty_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, penalty_value TEXT)").use { db ->
            db.execSQL("INSERT INTO penalty (penalty_value) VALUES ('ID_ANYHANDICAP_WHEELCHAIR'), (NULL)")

            Migration23.migrate(db)

            db.query("SELECT penalty_value FROM penalty ORDER BY penalty_uid").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        // Two rows go in and six values come out in uid order: the wheelchair value converted to
        // ID_MOBILITY_HANDICAP_STEPS, then five default penalty values that the migration adds.
        assertEquals(
            listOf(
                "ID_MOBILITY_HANDICAP_STEPS", "ID_MOBILITY_WALKING_SPEED_NORMAL", "ID_CHANGEEVENT_NORMAL",
                "ID_FOOTPATH_NORMAL", "ID_TODESTBY_FOOT", "ID_TOSTARTSTATIONBY_FOOT",
            ),
            values,
        )
    }
}
