package ui.component

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.shared2.LoadingState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "My location" row in the state of the location lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrentLocationTest {
    @get:Rule val compose = createComposeRule()

    /** While the set-place screen's lookup runs (its LoadingState), the row says it is finding the location. */
    @Test
    fun aRunningLookupShowsItsProgress() {
        compose.setContent { CurrentLocation(currentPlaceState = LoadingState) }
        compose.onNodeWithText("Finding your location…").assertExists()
    }
}
