/*
 * Invokes SteppedValueSnapper on the range 0..10 with a raw value, which it clamps and snaps to a
 * step. It returns true, and reports the value and a finish, only when the snapped value differs
 * from the previous one.
 */
package rangeslider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SteppedValueSnapperTest {
    private val changes = mutableListOf<Float>()
    private var finished = 0

    private fun snapper(steps: Int, previous: Float) =
        SteppedValueSnapper(0f..10f, steps, previous, { changes += it }, { finished++ })

    @Test
    fun outOfRangeValueIsClampedAndSnappedToTheNearestStep() {
        assertTrue(snapper(steps = 4, previous = 0f)(12f))
        // 6.1 lies nearest to the position 6, so 6 is reported.
        assertTrue(snapper(steps = 4, previous = 0f)(6.1f))
        // 4 steps between the ends give the positions 0, 2, 4, 6, 8, 10
        assertEquals(listOf(10f, 6f), changes)
        assertEquals(2, finished)
    }

    @Test
    fun valueThatSnapsToThePreviousOneChangesNothing() {
        // 5.4 snaps to 6, which is the previous value, so the call returns false and neither
        // callback fires.
        assertFalse(snapper(steps = 4, previous = 6f)(5.4f))
        assertTrue(changes.isEmpty())
        assertEquals(0, finished)
    }
}
