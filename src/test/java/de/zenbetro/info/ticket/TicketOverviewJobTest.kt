package de.zenbetro.info.ticket

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.buyticket.product.ProductPurchaseTest
import de.rendavia.mticket.session.SessionManager
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import host.TestHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ticket for a connection: the ticket button of a route result's connection opens its fares
 * (ticket/overview: the journey planner's tariff, those the shop sells), and a fare is bought in
 * the shop (its product form, the payment, which the stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class TicketOverviewJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            TestHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            TestHost.stop()
        }
    }

    @get:Rule(order = 0) val providers = TestHost.providers()
    @get:Rule(order = 1) val onboarded = TestHost.onboarded()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    @After
    fun logout() {
        SessionManager.logout(compose.activity) // the shop's session outlives the activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // the shop sets it
    }

    private fun route() = ViewModelProvider(compose.activity)[AppViewModel::class.java].currentRoute.value

    private fun pick(query: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(query)
        val item = hasTestTag("PlaceItem.tap") and hasText(query, substring = true)
        compose.waitUntil(15_000) { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(item).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        compose.waitUntil(15_000) { compose.onAllNodes(item).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aConnectionsFareIsBoughtInTheShop() {
        compose.onNodeWithText(compose.activity.getString(R.string.home_search_hint)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        pick("Rathaus")
        pick("Flughafen")
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("Schedule.price"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTestTag("Schedule.price"), useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("ticket/overview", route())
        // the tariff's kinds that the shop sells, priced for the connection's zones
        val fare = hasTestTag("SmallTicket.card") and hasText("Einzelfahrkarte")
        compose.waitUntil(10_000) { compose.onAllNodes(fare).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(fare).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        val shop = Robolectric.buildActivity(TickeosActivity::class.java, started).setup().get()
        val answer = ProductPurchaseTest.payForToday(shop.window.decorView, "Single ticket  €2.10")
        assertNotNull(ProductPurchaseTest.find(answer.window!!.decorView, "The payment was not completed."))
    }
}
