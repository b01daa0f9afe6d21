/*
 * Renders the invalid-link screen under a Compose rule, checks its title and explanation, and
 * counts the clicks on its request button.
 */
package aida.screen.error

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The aida/invalidLink route's screen: it explains the link and offers to request a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvalidAidaSubscriptionLinkScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun explainsAndRequestsANewLink() {
        var requests = 0
        // The callback only counts calls, so the assertion proves that one click gives exactly one
        // request.
        compose.setContent { InvalidAidaSubscriptionLinkScreen(onRequestClick = { requests++ }) }
        compose.onNodeWithText("Invalid link").assertExists()
        compose.onNodeWithText("This link is invalid or has expired. Please request a new link.").assertExists()
        // The button is found by its test tag, which must match the tag the screen sets.
        compose.onNodeWithTag("InvalidAidaSubscriptionLink.request").performClick()
        assertEquals(1, requests)
    }
}
