package dashboard

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.startup.AppComponent
import app.startup.AppSplashController
import app.tooltip2.TooltipRepositoryImpl
import db.schema.HvvDatabase
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import host.clickWhenShown
import host.waitFor
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's permission tooltip, which the start puts below the favourites while the contacts aren't allowed. */
@RunWith(RobolectricTestRunner::class)
// a tall screen, for home's sheet to hold the tooltip below the favourites row
@Config(qualifiers = "w360dp-h1400dp")
class PermissionTooltipJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val tooltips get() = (app.generatedComponent() as AppComponent).provider66.get() as TooltipRepositoryImpl
    private fun openTooltip() = runBlocking { tooltips.observeUnacknowledgedPermissionTooltips(0).first() }

    /** Waits (generously: home's sheet fills after the start's loads) for [matcher], the main looper running on. */
    private fun shown(matcher: SemanticsMatcher, shows: Boolean = true) = compose.waitUntil(40_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == shows
    }

    /** After the release notes, the tooltip asks for the contacts; its close dismisses it for good. */
    @Test
    fun theTooltipAsksForTheContactsAndClosesForGood() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ActivityScenario.launch<AppActivity>(waitFor { shadowOf(splash).nextStartedActivity }).use { scenario ->
            shown(hasTestTag("ReleaseNotesTooltip.close"))
            // home shows once the activity's own start-up is done (its splash stays up till then): that start-up syncs the
            // release notes again, and a close tapped earlier than a user could would be overwritten by it
            waitFor { var up = false; scenario.onActivity { up = !AppSplashController(it).shouldKeepOnScreen() }; if (up) Unit else null }
            compose.clickWhenShown(hasTestTag("ReleaseNotesTooltip.close"))
            // the release notes close first (the slot shows one tooltip at a time): a failure below then means the permission row is missing
            shown(hasTestTag("ReleaseNotesTooltip.close"), shows = false)
            val allow = hasClickAction() and hasAnyDescendant(hasText(app.getString(R.string.tooltip_contact_permission_action)))
            shown(allow)
            compose.onNode(hasText(app.getString(R.string.tooltip_contact_permission_description)), useUnmergedTree = true).assertExists()
            compose.clickWhenShown(allow)
            scenario.onActivity {
                assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
            }
            compose.clickWhenShown(hasTestTag("PermissionTooltip.close"))
            waitFor { if (openTooltip() == null) Unit else null }
            shown(allow, shows = false)
        }
    }

    /** SplashActivity's and AppActivity's start-ups may update the tooltip at once: one tooltip is added, not one each. */
    @Test
    fun twoStartUpsAtOnceAddOneTooltip() = runBlocking {
        List(2) { async(Dispatchers.Default) { tooltips.updatePermissionTooltip() } }.awaitAll()
        assertEquals(1, ((app.generatedComponent() as AppComponent).provider9.get() as HvvDatabase).permissionTooltipDao().getAll().first().size)
    }
}
