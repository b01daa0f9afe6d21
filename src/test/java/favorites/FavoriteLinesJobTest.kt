package favorites

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import host.clickWhenShown
import host.currentRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourite lines: from the favourites' lines tab a line is added (once), reordered and deleted. */
@RunWith(RobolectricTestRunner::class)
class FavoriteLinesJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun storedLines() = runBlocking { ViewModelProvider(compose.activity)[AppViewModel::class.java].favoriteRepository.observeLines().first() }

    /**
     * The favourites' lines tab, "Add line": a line picked from the suggestions is stored and the
     * overview comes back; picked again, it stays stored once and the screen says it is already added.
     */
    @Test
    fun aLineIsAddedOnce() {
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Favourites")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Lines")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Add line")))
        assertEquals("favorite/add/line", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line S3")))
        compose.waitUntil(10_000) { compose.currentRoute() == "favorite/overview" }
        assertEquals(listOf("S3"), storedLines().map { it.name })

        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Add line")))
        compose.clickWhenShown(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line S3")))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("This line is already one of your favourites.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("favorite/add/line", compose.currentRoute())
        assertEquals(listOf("S3"), storedLines().map { it.name })
    }

    /**
     * The line search runs over the lines the app has stored, so it finds a line while the journey
     * planner can't be reached; a name that no line has gives the empty result.
     */
    @Test
    fun theLineSearchWorksOfflineAndSaysWhenNothingIsFound() {
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Favourites")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Lines")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Add line")))
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("Line.card"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        TestHost.server.stop()
        try {
            compose.onNode(hasSetTextAction()).performTextReplacement("S3")
            compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("Line.card"), useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
            compose.onNode(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line S3")), useUnmergedTree = true).assertExists()
            compose.onNode(hasSetTextAction()).performTextReplacement("Z9")
            compose.waitUntil(10_000) { compose.onAllNodesWithText(compose.activity.getString(R.string.error_line_search_empty)).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            TestHost.start()
        }
    }

    /** Text typed where the user put the cursor in the line search goes there, not to the end. */
    @Test
    fun textTypedInTheMiddleOfTheLineSearchStaysWhereTheCursorIs() {
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Favourites")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Lines")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Add line")))
        compose.onNode(hasSetTextAction()).performTextReplacement("S3")
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetSelection) { it(1, 1, false) }
        compose.onNode(hasSetTextAction()).performTextInput("1")
        compose.onNode(hasSetTextAction()).assert(hasText("S13"))
    }

    /**
     * The lines tab in its sort mode: a line dragged by its handle below the next one is stored
     * in its new place; out of it, a line's action deletes it.
     */
    @Test
    fun linesAreReorderedAndDeleted() {
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Favourites")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Lines")))
        for (name in listOf("S3", "U1")) {
            compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Add line")))
            compose.clickWhenShown(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line $name")))
            compose.waitUntil(10_000) { compose.currentRoute() == "favorite/overview" }
        }
        assertEquals(listOf("S3", "U1"), storedLines().map { it.name })
        compose.clickWhenShown(hasTestTag("FavoriteDepartureLines.reorder"))
        val s3 = compose.onAllNodes(hasTestTag("FavoriteLine.line"), useUnmergedTree = true)[0]
        val rowHeight = s3.fetchSemanticsNode().size.height.toFloat()
        s3.performTouchInput {
            down(centerRight - Offset(30f, 0f))
            repeat(10) { moveBy(Offset(0f, rowHeight * 0.15f)) }
            up()
        }
        compose.waitUntil(10_000) { storedLines().map { it.name } == listOf("U1", "S3") }

        compose.clickWhenShown(hasTestTag("FavoriteDepartureLines.reorder"))
        compose.clickWhenShown(hasTestTag("FavoriteLine.line"))
        compose.clickWhenShown(hasText(compose.activity.getString(R.string.favorite_edit_action_delete)))
        compose.waitUntil(10_000) { storedLines().map { it.name } == listOf("S3") }
    }
}
