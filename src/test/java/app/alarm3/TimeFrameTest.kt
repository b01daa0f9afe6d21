package app.alarm3

import android.os.Parcel
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeFrameTest {
    private fun roundTrip(frame: TimeFrame): TimeFrame {
        val parcel = Parcel.obtain()
        frame.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return TimeFrame.CREATOR.createFromParcel(parcel) as TimeFrame
    }

    @Test
    fun alarmTimeFramesSurviveTheNavigationArgumentParcel() {
        val both = roundTrip(TimeFrame(LocalTime.of(6, 30)..LocalTime.of(9, 0), LocalTime.of(16, 0)..LocalTime.of(18, 45)))
        assertEquals(LocalTime.of(6, 30)..LocalTime.of(9, 0), both.timeFrame)
        assertEquals(LocalTime.of(16, 0)..LocalTime.of(18, 45), both.optionalTimeFrame)

        // Without a second range only the presence byte follows, and it reads back as none.
        val single = roundTrip(TimeFrame(LocalTime.of(23, 15)..LocalTime.of(23, 59), null))
        assertEquals(LocalTime.of(23, 15)..LocalTime.of(23, 59), single.timeFrame)
        assertNull(single.optionalTimeFrame)
    }
}
