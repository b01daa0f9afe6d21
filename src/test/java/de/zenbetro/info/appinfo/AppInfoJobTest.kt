/*
 * Walks AppActivity's drawer through help and feedback, the app info screen and the licences list,
 * checking the navigation route after each tap. The class rule starts the test server once for the
 * whole class. Each step clicks a semantics node and then waits for idle, so the route read next
 * reflects the navigation. Intents the screens start are read from the activity's shadow instead
 * of being run.
 */
package de.zenbetro.info.appinfo

import android.content.Intent
import android.content.SharedPreferences
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performSemanticsAction
import de.zenbetro.info.AppActivity
import host.TestHost
import host.component
import host.currentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help and feedback, and the app info with its licences, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class AppInfoJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    /**
     * Order 0 makes this rule wrap the compose rule at order 2, so the host is set up before
     * AppActivity launches and torn down after it.
     */
    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun appPreferences() = component().provider5.get() as SharedPreferences

    @Test
    fun theDrawerOpensHelpAndFeedbackAndTheAppInfo() {
        compose.waitForIdle()
        compose.onNode(hasTestTag("MenuSecondary.entry") and hasText("Help and feedback")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("settings/helpAndFeedback", compose.currentRoute())
        // feedback is written in a mail app, to the app's address
        compose.onNode(hasText("Send feedback")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // nextStartedActivity takes the last intent Robolectric recorded; no mail app handles it
        // here, so only its action and data are checked.
        val mail = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The message shows the actual data on failure, and the !! throws if the intent carries no
        // data at all.
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:"))
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        compose.onNode(hasTestTag("MenuTertiary.entry")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("settings/app/info", compose.currentRoute())
        // The unmerged tree keeps the value's own tag and text visible, which merging into a
        // parent node would hide.
        compose.onNode(hasTestTag("KeyValue.value") and hasText("Live"), useUnmergedTree = true).assertExists()
        // the licences: the libraries' list, and a library's licence
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasTestTag("AppInfo.licenses"))
        compose.onNode(hasTestTag("AppInfo.licenses")).performClick()
        compose.waitForIdle()
        assertEquals("licenses", compose.currentRoute())
        compose.onNode(hasTestTag("Licenses.entry") and hasText("Kotlin")).performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNode(hasText("LICENSE-2.0", substring = true)).assertExists()
    }
}
