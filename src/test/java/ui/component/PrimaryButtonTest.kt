/*
 * Renders PrimaryButton with a subtitle and a click counter and clicks it once while enabled. It
 * then turns the enabled state off and clicks again, expecting the count to stay at one.
 */
package ui.component

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrimaryButtonTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun clicksReachTheScreenOnlyWhileEnabled() {
        var clicks = 0
        // Held in snapshot state, so setting it to false recomposes the button.
        val enabled = mutableStateOf(true)
        compose.setContent {
            PrimaryButton(text = "Done", subtitle = "2 stops", testTag = "Options.done", enabled = enabled.value, onClick = { clicks++ })
        }
        compose.onNodeWithText("2 stops").assertExists()
        compose.onNodeWithTag("Options.done").performClick()
        assertEquals(1, clicks)

        enabled.value = false
        // performClick still sends the touch to the disabled node; the unchanged count shows the
        // button drops it.
        compose.onNodeWithTag("Options.done").assertIsNotEnabled().performClick()
        assertEquals(1, clicks)
    }
}
