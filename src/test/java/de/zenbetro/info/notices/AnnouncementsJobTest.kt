package de.zenbetro.info.notices

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import announcement.fetch.AnnouncementRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.component
import host.currentRoute
import host.waitFor
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Disruption notices, from the drawer of the home screen. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private val lift = "Hauptbahnhof: Aufzug zur U1 außer Betrieb"
    private fun card(summary: String) = hasTestTag("Announcement") and hasAnyDescendant(hasText(summary))
    private fun newMark(summary: String) = card(summary) and hasAnyDescendant(hasContentDescription("New"))

    /**
     * The drawer's Announcements opens the overview; its All lines tab lists the stand-in's notices by
     * service type; one opens in its detail and, back in the list, it is no longer marked new.
     */
    @Test
    fun aNoticeIsReadFromTheDrawer() {
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Announcements")))
        assertEquals("announcement/overview", compose.currentRoute())
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("All lines")))
        compose.waitUntil(10_000) { compose.onAllNodes(newMark(lift), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.clickWhenShown(card(lift))
        assertEquals("announcement/detail", compose.currentRoute())
        compose.onNodeWithText("Der Aufzug vom Bahnsteig der U1 zur Eingangshalle ist außer Betrieb. Bitte nutzen Sie den Aufzug am Südausgang.").assertExists()
        // read while it shows (the detail's save ends with its screen, and resumes on the main looper, which compose's waitUntil doesn't run)
        val repository = component().provider16.get() as AnnouncementRepository
        waitFor { runBlocking { repository.observeReadAnnouncements().first() }.ifEmpty { null } }
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasContentDescription("Close")))
        assertEquals("announcement/overview", compose.currentRoute())
        compose.waitUntil(10_000) { compose.onAllNodes(newMark(lift), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        compose.onNode(card(lift), useUnmergedTree = true).assertExists()
        // kept: the read state is a row of the database
        val reads = runBlocking { repository.observeReadAnnouncements().first() }
        assertEquals(listOf("an-103"), reads.map { it.privarelId })
    }
}
