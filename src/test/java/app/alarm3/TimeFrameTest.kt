/*
 * Round-trips TimeFrame through an Android Parcel, checking both ranges when the optional second
 * range is present and when it is absent. It then opens TimeFrameSelectionDialog on a range that
 * went through the parcel and checks that pressing Select ends the dialog.
 */
package app.alarm3

import android.os.Parcel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.timeframe.TimeFrameSelectionDialog
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeFrameTest {
    @get:Rule val compose = createComposeRule()

    /**
     * The frame is written, the parcel is rewound, and the frame is read back through CREATOR.
     */
    private fun roundTrip(frame: TimeFrame): TimeFrame {
        val parcel = Parcel.obtain()
        frame.writeToParcel(parcel, 0)
        // After writing, the data position sits at the end, so without this rewind the read would
        // start past the data.
        parcel.setDataPosition(0)
        return TimeFrame.CREATOR.createFromParcel(parcel) as TimeFrame
    }

    @Test
    fun alarmTimeFramesSurviveTheNavigationArgumentParcel() {
        // Both ranges, 06:30–09:00 and 16:00–18:45, must come back equal.
        val both = roundTrip(TimeFrame(LocalTime.of(6, 30)..LocalTime.of(9, 0), LocalTime.of(16, 0)..LocalTime.of(18, 45)))
        assertEquals(LocalTime.of(6, 30)..LocalTime.of(9, 0), both.timeFrame)
        assertEquals(LocalTime.of(16, 0)..LocalTime.of(18, 45), both.optionalTimeFrame)

        // Without a second range only the presence byte follows, and it reads back as none.
        val single = roundTrip(TimeFrame(LocalTime.of(23, 15)..LocalTime.of(23, 59), null))
        assertEquals(LocalTime.of(23, 15)..LocalTime.of(23, 59), single.timeFrame)
        assertNull(single.optionalTimeFrame)
    }

    /** The time frame dialog opened on an alarm's frame, as its argument's parcel gives it back: Select with the times unchanged closes it. */
    @Test
    fun selectingTheUnchangedTimeFrameClosesTheDialog() {
        var closed = false
        // Only the first range is used, and it has come through the parcel, as it would when
        // passed as a navigation argument.
        val frame = roundTrip(TimeFrame(LocalTime.of(7, 0)..LocalTime.of(9, 0), null)).timeFrame
        compose.setContent {
            // Both callbacks set the same flag, so the check only shows that the dialog ended.
            TimeFrameSelectionDialog(title = "Time period", message = "", defaultTimeFrame = frame, hideTimeFrame = false, onCancel = { closed = true }, onSelect = { _, _ -> closed = true })
        }
        // Select is found by its test tag.
        compose.onNodeWithTag("TimeFrameSelectionDialog.select").performClick()
        assertTrue(closed)
    }
}
