package migrations

import androidx.room.RoomDatabase
import app.startup.SwitchingProvider
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.HvvDatabaseImpl
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.zenbetro.info.AppActivity
import host.TestHost
import host.component
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An update of the app: the database that version 5090004 left opens through the app's provider, migrated, its rows kept. */
@RunWith(RobolectricTestRunner::class)
class DatabaseUpgradeJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    // the program started as a user starts it; the test then takes the parts its component built
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun anOlderDatabaseIsMigratedWhenTheAppOpensIt() = runBlocking {
        val component = component()
        // the file as 5090004 left it: bookmarks without their update time, penalties NOT NULL
        (component.provider9.get() as RoomDatabase).openHelper.writableDatabase.run {
            execSQL("ALTER TABLE bookmarked_connection DROP COLUMN bookmarked_connection_last_update_time")
            execSQL("DROP TABLE penalty")
            execSQL("CREATE TABLE penalty (penalty_uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, penalty_value TEXT NOT NULL)")
            execSQL("INSERT INTO penalty (penalty_value) VALUES ('ID_CHANGEEVENT_NORMAL')")
            version = Migration27.startVersion
        }

        val upgraded = SwitchingProvider(component, 9).get() as HvvDatabase

        val penalties = upgraded.penaltyDao().getPenaltiesFlow().first()
        assertEquals(listOf(1), penalties.map { it.uid })
        assertNotNull(penalties.single().penalty)
        assertEquals(HvvDatabaseImpl.VERSION, (upgraded as RoomDatabase).openHelper.readableDatabase.version)
    }
}
