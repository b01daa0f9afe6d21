package de.zenbetro.info.web

import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import app.startup.AppComponent
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-app web page: the drawer's privacy entry opens the privacy policy in the app. */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun route() = ViewModelProvider(compose.activity)[AppViewModel::class.java].currentRoute.value
    private fun component() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    private fun appPreferences() = component().provider5.get() as SharedPreferences

    @Test
    fun theDrawersPrivacyEntryOpensThePolicyInTheApp() {
        compose.waitForIdle()
        compose.onNode(hasTestTag("MenuSecondary.entry") and hasText("Privacy")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("web", route())
        compose.onAllNodes(hasText("Privacy")).fetchSemanticsNodes().size.let { assertTrue(it >= 2) }
    }
}
