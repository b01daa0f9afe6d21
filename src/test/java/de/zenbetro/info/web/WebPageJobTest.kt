/*
 * Opens the drawer's privacy and imprint entries through Compose semantics and checks that each
 * lands on the "web" route. For the imprint, it finds the WebView by walking the activity's view
 * tree, takes the URL that Robolectric's shadow recorded as last loaded, and reads that same file
 * from the app's assets to check its heading. The test server is a class rule shared by both
 * tests. The app host rule sits outside the compose rule, so it is in place before the activity
 * launches.
 */
package de.zenbetro.info.web

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.Shadows.shadowOf

/** The in-app web page: the drawer's privacy entry opens the privacy policy in the app. */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest {
    /**
     * The server is a class rule, so it starts once for the class and both tests share it.
     */
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    /**
     * Order 0 is outer to the compose rule's order 2, so the host is set up before AppActivity
     * starts and torn down after it.
     */
    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun appPreferences() = component().provider5.get() as SharedPreferences

    @Test
    fun theDrawersPrivacyEntryOpensThePolicyInTheApp() {
        // onNode fails unless exactly one node matches, so the first composition has to settle
        // before the drawer entry is looked up.
        compose.waitForIdle()
        compose.onNode(hasTestTag("MenuSecondary.entry") and hasText("Privacy")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("web", compose.currentRoute())
        // The test needs at least two nodes with "Privacy" once the web route shows; a single
        // match fails.
        compose.onAllNodes(hasText("Privacy")).fetchSemanticsNodes().size.let { assertTrue(it >= 2) }
    }

    /** The drawer's imprint: the web screen loads the imprint page the app ships. */
    @Test
    fun theDrawersImprintEntryShowsTheImprint() {
        compose.waitForIdle()
        compose.onNode(hasTestTag("MenuSecondary.entry") and hasText("Imprint")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("web", compose.currentRoute())
        val url = shadowOf(webView(compose.activity.window.decorView)).lastLoadedUrl
        assertEquals("file:///android_asset/imprint_en.html", url)
        // Removing the prefix turns the loaded URL into its asset path, e.g. "imprint_en.html", so
        // the text checked is the file the web view was pointed at.
        val page = compose.activity.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()
        assertTrue(page.contains("<h1>Imprint</h1>"))
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * match among its children in order, or null when there is none.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
