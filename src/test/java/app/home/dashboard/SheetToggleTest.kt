package app.home.dashboard

import android.os.Looper
import androidx.compose.animation.core.tween
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.component.ExpandableSheetState
import ui.component.SheetValue

/** The sheet's toggles (LaunchAction kinds 2 and 5) on a sheet at rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SheetToggleTest {
    private fun sheet(value: SheetValue) = ExpandableSheetState(value, tween(), { it / 2 }, { 100f }, { true }, { true })

    /** A collapsed sheet is opened half by a toggle, and a half-open one collapsed again. */
    @Test
    fun aToggleOpensACollapsedSheetAndClosesAnOpenOne() {
        for (kind in listOf(2, 5)) {
            val collapsed = sheet(SheetValue.Collapsed)
            val open = sheet(SheetValue.HalfExpanded)
            runBlocking { LaunchAction(this, collapsed, kind)(); LaunchAction(this, open, kind)() }
            assertEquals("kind $kind", SheetValue.HalfExpanded, collapsed.currentValue.value)
            assertEquals("kind $kind", SheetValue.Collapsed, open.currentValue.value)
        }
        // Runs Compose's queued apply notification for the writes above, which later Compose tests wait for.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
