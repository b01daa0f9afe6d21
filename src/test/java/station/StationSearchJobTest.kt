package station

import android.content.SharedPreferences
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import app.startup.AppComponent
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import host.TestHost
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StationSearchJobTest {
    companion object {
        private var uncaught: Thread.UncaughtExceptionHandler? = null

        @BeforeClass
        @JvmStatic
        fun startHost() {
            uncaught = Thread.getDefaultUncaughtExceptionHandler()
            TestHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            TestHost.stop()
            Thread.setDefaultUncaughtExceptionHandler(uncaught)
        }
    }

    @get:Rule(order = 0) val providers = TestHost.providers()
    @get:Rule(order = 1) val onboarded = StationHost.onboarded()
    @get:Rule(order = 2) val located = StationHost.located(51.9964, 9.01168)
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun findAStation() {
        compose.waitForIdle()
        runCatching { compose.waitUntil(40_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("U1", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() } }
        compose.onNodeWithTag("DepartureScreen.Search", useUnmergedTree = true).performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("Markt")
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Marktplatz"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(androidx.compose.ui.test.hasText("Marktplatz") and androidx.compose.ui.test.hasClickAction())[0].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.waitForIdle()
        Thread.sleep(5000)
        compose.waitForIdle()
        println("TREE\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
    }
}
