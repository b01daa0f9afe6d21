package de.zenbetro.info.ticket

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.buyticket.product.ProductPurchaseTest
import de.rendavia.mticket.ticket.TickeosTicketActivity
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The shop account: the drawer's "Log in" opens the shop's login, and the drawer then names the
 * account the user logged in with; the shop goes on to the account's tickets, and one opens in the
 * ticket view (TickeosTicketActivity), drawn from its signed template.
 */
@RunWith(RobolectricTestRunner::class)
class ShopLoginJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val shopState = ShopTestState.freshProcess()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun theDrawersLoginLogsIntoTheShopWhichOpensTheAccountsTicket() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log in").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        val shop = shopState.open(TickeosActivity::class.java, started)
        val root = shop.get().window.decorView
        val end = System.currentTimeMillis() + 10_000
        while (root.findViewById<View>(R.id.tv_username)?.isShown != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        root.findViewById<EditText>(R.id.tv_username)!!.setText("test@shop.example")
        root.findViewById<EditText>(R.id.tv_password)!!.setText("ticket123")
        root.findViewById<View>(R.id.btn_login)!!.performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("test@shop.example").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(compose.activity.getString(R.string.home_menu_loggedin_title)).assertExists()
        var row = waitFor { ProductPurchaseTest.find(root, "P-1001") }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(shop.get()).nextStartedActivity
        assertEquals(TickeosTicketActivity::class.java.name, opened?.component?.className)
        val ticket = shopState.open(TickeosTicketActivity::class.java, opened)
        waitFor { ProductPurchaseTest.find(ticket.get().window.decorView, "2024-05-01T08:00:00+02:00") }
        assertNull(ShadowDialog.getLatestDialog()) // its signature holds
    }
}
