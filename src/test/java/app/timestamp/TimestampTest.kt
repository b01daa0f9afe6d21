package app.timestamp

import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import java.time.DateTimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** The app's clock follows the system's network time once read, and keeps it across starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimestampTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun readAlignsTheClockWithNetworkTimeAndKeepsItForTheNextStart() {
        ShadowSystemClock.setNetworkTimeAvailable(true)
        val timestamp = Timestamp(Timestamp.Source(context))
        timestamp.source.read()
        val network = SystemClock.currentNetworkTimeClock().millis()
        assertEquals(network.toDouble(), timestamp.currentTimeMillis().toDouble(), 1000.0)

        // Without network time a read fails and the offset found before stays, also after a restart.
        ShadowSystemClock.setNetworkTimeAvailable(false)
        val restarted = Timestamp(Timestamp.Source(context))
        assertThrows(DateTimeException::class.java) { restarted.source.read() }
        assertEquals(timestamp.source.offsetMillis, restarted.source.offsetMillis)
    }
}
