package de.zenbetro.info.ticket

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import de.rendavia.mticket.TickeosActivity
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import host.TestHost
import host.currentRoute
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * A subscription ticket added from the link its organisation sends (SplashActivity hands it on): the
 * preview of the link's product, saved on this device, the added screen with the subscription the
 * mosaic stand-in gives for the link's token, then the notification permission request; back home,
 * the bottom bar's tickets button opens the wallet, whose tickets button hands on to the shop.
 */
@RunWith(RobolectricTestRunner::class)
class AidaSubscriptionJobTest {
    companion object {
        @JvmField @ClassRule val server = TestHost.server()

        /** The link of the mosaic stand-in's active job ticket, as SplashActivity hands it on to AppActivity. */
        fun launch(): Intent {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://app.transit.example/team/subscription/register?productName=Jobticket&productArea=Gesamtbereich" +
                    "&validUntil=2099-12-31T23:59:59&subscriptionId=S20417731&token=AIDA-2041-7731"))
            return Intent(ApplicationProvider.getApplicationContext(), AppActivity::class.java)
                .putExtra("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink", link)
        }
    }

    @get:Rule(order = 0) val host = TestHost.app()
    private lateinit var app: ActivityController<AppActivity>
    /**
     * AppActivity started as Android starts it (ActivityScenario follows an activity by its intent, which is the
     * link then, and never saw it end); the main looper runs at each look at it, as it did in ActivityScenario's.
     */
    @get:Rule(order = 2) val compose = AndroidComposeTestRule<TestRule, AppActivity>(object : ExternalResource() {
        override fun before() { app = Robolectric.buildActivity(AppActivity::class.java, launch()).setup() }
        override fun after() {
            app.close()
            shadowOf(Looper.getMainLooper()).idle() // the closed activity's composition ends
        }
    }) { shadowOf(Looper.getMainLooper()).idle(); app.get() }

    @Test
    fun theLinkAddsTheSubscriptionTicket() {
        compose.waitUntil(10_000) { compose.currentRoute() == "aida/preview" }
        compose.onNodeWithText("Gesamtbereich").assertExists()
        compose.onNodeWithText("Save on this device").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) { compose.currentRoute() != "aida/preview" }
        assertEquals("aida/subscription/added", compose.currentRoute())
        // the subscription as the mosaic stand-in holds it: its holder and organisation
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Erika Mustermann").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Musterfirma GmbH").assertExists()
        compose.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
        // notifications aren't allowed yet (the host grants no permission): they are asked for next
        compose.waitUntil(10_000) { compose.currentRoute() != "aida/subscription/added" }
        assertEquals("aida/subscription/permissionDialog", compose.currentRoute())
        // declined: home, where the tickets button now opens the wallet; its tickets button the shop
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("BottomBar.tickets"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("home", compose.currentRoute())
        compose.onNode(hasTestTag("BottomBar.tickets"), useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("dialog/wallet", compose.currentRoute())
        compose.onNode(hasTestTag("Wallet.tickets")).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(TickeosActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
    }
}
