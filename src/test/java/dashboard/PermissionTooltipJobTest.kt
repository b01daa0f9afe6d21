package dashboard

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import host.TestHost
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's tooltip below the favourites row: the release notes' first, then the permission's, whose button asks for the location. */
@RunWith(RobolectricTestRunner::class)
class PermissionTooltipJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    private fun click(matcher: SemanticsMatcher) {
        compose.waitUntil(40_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(matcher, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    @Test
    fun thePermissionTooltipAsksForTheLocation() {
        click(hasTestTag("ReleaseNotesTooltip.close"))
        val allow = hasText(compose.activity.getString(R.string.tooltip_contact_permission_action))
        click(hasClickAction() and hasAnyDescendant(allow))
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }
}
