/*
 * Drives FocusLocationCollector against a real TooltipController inside runBlocking. The collector
 * runs as a child job, and shownTooltip yields until the controller holds a tooltip. The test then
 * either completes the tooltip's dismissResult or resets it, and joins the job. A click runs the
 * action and clears the tooltip, while a dismiss by TooltipWithArgs leaves it up and a reset ends
 * it without the action.
 */
package app.route.detail

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tooltip.TooltipResult
import tooltip.StationId
import tooltip.TooltipController
import tooltip.TooltipWithArgs

// Plain JUnit: the controller's snapshot state, written outside a composition, would otherwise stay
// pending in the Robolectric sandbox that the Compose tests share, which then never get idle.
class RouteDetailTooltipTest {
    private val controller = TooltipController()
    private var clicked = false
    /**
     * The tooltip is anchored to these bounds: the centre of (0, 0, 40, 20) is (20, 10).
     */
    private val bounds = mutableStateOf<Rect?>(Rect(0f, 0f, 40f, 20f))

    private suspend fun shownTooltip() = run {
        // runBlocking has a single thread, so the launched collector only advances while this loop
        // yields.
        while (controller.currentTooltip == null) yield()
        controller.currentTooltip!!
    }

    @Test
    fun clickOnTheFocusLocationRunsTheAction() = runBlocking {
        val job = launch { FocusLocationCollector(controller, StationId(7), { clicked = true }, bounds).collect() }
        val shown = shownTooltip()
        assertEquals(Offset(20f, 10f), shown.offset.value)
        // Completing the continuation with a click result is what lets the collector run the
        // action and finish.
        shown.dismissResult.resume(TooltipResult.FocusLocationClicked)
        // join waits until collect() has returned, so clicked and currentTooltip are final when
        // asserted.
        job.join()
        assertTrue(clicked)
        assertNull(controller.currentTooltip)
    }

    @Test
    fun resetDismissesOnlyStationTooltips() = runBlocking {
        val job = launch { FocusLocationCollector(controller, StationId(7), { clicked = true }, bounds).collect() }
        shownTooltip()
        controller.dismiss(TooltipWithArgs::class)
        // Gives the collector a turn to react before the tooltip is checked.
        yield()
        assertNotNull(controller.currentTooltip)
        ResetAnalyticsEffect(controller).reset()
        job.join()
        assertFalse(clicked)
        assertNull(controller.currentTooltip)
    }
}
