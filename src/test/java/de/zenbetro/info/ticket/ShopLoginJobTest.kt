package de.zenbetro.info.ticket

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.zenbetro.info.AppActivity
import host.TestHost
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shop account: the drawer's "Log in" opens the shop's login, which shows no credential form,
 * as the backend licenses none (LoginData) and nothing grants a licence; the drawer still offers
 * "Log in".
 */
@RunWith(RobolectricTestRunner::class)
class ShopLoginJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val shopState = ShopTestState.freshProcess()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun theDrawersLoginOpensTheShopsLoginWhichTheBackendDoesNotLicense() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log in").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        val shop = shopState.open(TickeosActivity::class.java, started)
        ShopTestState.assertLoginUnlicensed(shop.get().window.decorView)
        compose.onNodeWithText("Log in").assertExists()
    }
}
