package ui.component

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.clock.ZonedClock
import app.timestamp.Timestamp
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import host.waitShown
import java.time.Duration
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The refresh overlay of a station's departure board tells how long ago the departures were loaded; the board reloads them every 30 s. */
@RunWith(RobolectricTestRunner::class)
class RefreshTimeJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val located = TestHost.located(51.9964, 9.01168)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun departuresLoadedJustNowAndOverAnHourAgo() {
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("Markt")
        compose.waitShown(hasText("Marktplatz"))
        compose.onAllNodes(hasText("Marktplatz") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitShown(hasText("Updated just now"))
        // the app's clock an hour on, with no reload meanwhile (the host's clock, which runs the reloads, stays)
        val clock = ViewModelProvider(compose.activity)[AppViewModel::class.java].ntpTimeRepository as ZonedClock
        Timestamp.Source::class.java.getDeclaredField("offsetMillis").apply { isAccessible = true }
            .setLong((clock.timestamp.value as Timestamp).source, Duration.ofMinutes(61).toMillis())
        compose.waitShown(hasText("Updated more than 1 h ago"))
        // the board polls every 30 s (the config's departureConfig.refreshInSeconds): loaded again, it says so
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); compose.waitForIdle() }
        compose.waitShown(hasText("Updated just now"))
    }
}
