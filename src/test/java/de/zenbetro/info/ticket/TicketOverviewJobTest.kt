package de.zenbetro.info.ticket

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.performSemanticsAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.ShopTestState
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.currentRoute
import host.searchRoute
import host.waitShown
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ticket for a connection: the ticket button of a route result's connection opens its fares
 * (ticket/overview: the journey planner's tariff, those the shop sells), and a fare is ordered in
 * the shop (its product form, up to the customer's login, which the unlicensed backend doesn't offer).
 */
@RunWith(RobolectricTestRunner::class)
class TicketOverviewJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val shopState = ShopTestState.freshProcess()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun aConnectionsFareIsOrderedInTheShop() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("Schedule.price"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTestTag("Schedule.price"), useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals("ticket/overview", compose.currentRoute())
        // the tariff's kinds that the shop sells, priced for the connection's zones
        val fare = hasTestTag("SmallTicket.card") and hasText("Einzelfahrkarte")
        compose.waitUntil(10_000) { compose.onAllNodes(fare).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(fare).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        val shop = shopState.open(TickeosActivity::class.java, started)
        ShopTestState.orderForToday(shop.get().window.decorView) // on to the customer's login, where the unlicensed backend stops it
    }

    /** Route detail's ticket button, shown once its sheet is swiped down, opens the connection's fares as well. */
    @Test
    fun routeDetailsTicketButtonOpensTheConnectionsFares() {
        compose.searchRoute("Rathaus", "Flughafen")
        compose.onAllNodes(hasTestTag("Schedule.semantics")).onFirst().performClick()
        compose.waitUntil(10_000) { compose.currentRoute() == "route/detail" }
        compose.onNodeWithTag("BookmarkButton").performTouchInput { swipeDown(endY = centerY + 140) }
        compose.clickWhenShown(hasContentDescription(compose.activity.getString(R.string.a11y_tickets_buy)))
        compose.waitUntil(10_000) { compose.currentRoute() == "ticket/overview" }
        compose.waitShown(hasText("Einzelfahrkarte") and hasAnyAncestor(hasTestTag("SmallTicket.card")))
    }
}
