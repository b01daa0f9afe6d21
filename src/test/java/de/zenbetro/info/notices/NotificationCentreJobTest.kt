/*
 * Drives the app's Compose UI under Robolectric to check that the drawer opens the notification
 * centre and that back leaves a reminder dialog without leaving the centre. The server class rule
 * starts once and serves both tests. In each test the host rule (order 0) runs first, and then the
 * compose rule launches AppActivity. Each test finds drawer entries by their test tag plus
 * descendant text, clicks them through clickWhenShown, and checks the route that currentRoute
 * reports as well as the texts shown.
 */
package de.zenbetro.info.notices

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import de.zenbetro.info.AppActivity
import host.TestHost
import host.bookmarkConnection
import host.clickWhenShown
import host.currentRoute
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification centre, from the drawer of the home screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationCentreJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    /**
     * Order 2 places this rule inside the host rule, so the activity starts after the host's setup
     * and closes before the host's teardown.
     */
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /**
     * The drawer's Notifications opens the notification centre on its reminders (none bookmarked yet);
     * its other tab holds the disruption alarms with the button that adds one.
     */
    @Test
    fun theCentreOpensFromTheDrawer() {
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        assertEquals("notification/overview", compose.currentRoute())
        // The empty-state text appears only once loading ends, so this polls for up to 10 s;
        // fetchSemanticsNodes returns an empty list instead of failing while the text is absent.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No reminders yet").fetchSemanticsNodes().isNotEmpty() }
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Disruption alarms")))
        // Matches on the unmerged tree, so the clickable tab node itself, which carries the
        // selected state, is what gets asserted.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Disruption alarms")), useUnmergedTree = true).assertIsSelected()
        compose.onNodeWithTag("NotificationScreen.add").assertExists()
        compose.onNodeWithText("Add disruption alarm", useUnmergedTree = true).assertExists()
    }

    /** Back from a bookmarked connection's reminder dialog closes the dialog only: the centre shows again. */
    @Test
    fun backFromTheReminderDialogShowsTheCentre() {
        bookmarkConnection()
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Rathaus", substring = true)))
        assertEquals("dialog/bookmarkedConnection/reminder", compose.currentRoute())
        // The back dispatcher is called on the UI thread, as the activity's components expect.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The route changes after back is handled, so this waits for it to move off the dialog
        // before checking where it went.
        compose.waitUntil(10_000) { compose.currentRoute() != "dialog/bookmarkedConnection/reminder" }
        assertEquals("notification/overview", compose.currentRoute())
        compose.onNodeWithText("Set reminder").assertDoesNotExist()
    }
}
