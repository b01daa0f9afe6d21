package de.zenbetro.info.ticket

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.ticket.shop.TicketProductData
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.TickeosLibrary
import de.rendavia.mticket.TickeosLibraryProduct
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The ticket shop, opened from the main program: home's bottom bar menu button hands the user to the
 * shop's dashboard (TickeosActivity), which lists the stand-in shop's categories; a category lists its
 * products, and a product is ordered through its form up to the customer's login, which shows no
 * credential form: the backend licenses none, and guest checkout neither.
 */
@RunWith(RobolectricTestRunner::class)
class TicketShopJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val shopState = ShopTestState.freshProcess()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    private lateinit var shop: ActivityController<TickeosActivity>

    @Test
    fun theBottomBarOpensTheShopWhereAProductIsOrdered() {
        compose.clickWhenShown(hasTestTag("BottomBar.menu"))
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        shop = shopState.open(TickeosActivity::class.java, started)
        // the dashboard's categories, one below the other
        val day = waitFor { ShopTestState.find(root(), "Day tickets") }
        assertTrue(screenY(day) > screenY(ShopTestState.find(root(), "Single tickets")))
        click("Single tickets")
        // each product with its description, and when the products were last synced: today
        waitFor { ShopTestState.find(root(), "Valid for one trip in zones A and B") }
        val footer = waitFor { ShopTestState.find(root(), "Last updated") } as TextView
        assertTrue(footer.text.contains(SimpleDateFormat("dd.MM.yyyy").format(Date())))
        click("Single ticket AB")
        ShopTestState.orderForToday(root()) // on to the customer's login, where the unlicensed backend stops it
    }

    /** The shop's Services (its overflow menu) lists its entries; the ones behind a licence the backend lacks stay hidden. */
    @Test
    fun theShopsServicesListTheirEntries() {
        compose.clickWhenShown(hasTestTag("BottomBar.menu"))
        shop = shopState.open(TickeosActivity::class.java, shadowOf(compose.activity).nextStartedActivity)
        waitFor { ShopTestState.find(root(), "Day tickets") }
        shadowOf(shop.get()).clickMenuItem(R.id.tickeos_main_menu_services)
        waitFor { ShopTestState.find(root(), "Shop website") }
        assertNull(ShopTestState.find(root(), "Link entitlement"))
    }

    /**
     * A shop link (a link whose shoplink_<language> parameter names a product) opens AppActivity, which
     * opens that product's form in the shop once the shop's catalogue holds it; it is ordered there.
     */
    @Test
    fun aShopLinkOpensItsProductInTheShop() {
        val shopLink = "https://shop.transit.example/buy?karte=single-ab&zones=A,B"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hvvapp://ticketshop?shoplink_en=" + Uri.encode(shopLink)))
        val product = TickeosLibraryProduct(TicketProductData(null, listOf("A", "B"), "single-ab", null, null))
        assertEquals(AppActivity::class.java.name, compose.activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        waitFor { TickeosLibrary.purchaseableProduct(compose.activity, product).takeIf { it } } // the catalogue the app syncs at its start
        val linked = Robolectric.buildActivity(AppActivity::class.java, link).setup()
        val started = waitFor { shadowOf(linked.get()).nextStartedActivity }
        linked.pause().stop().destroy() // while the compose rule's activity runs, which is closed before the shop's
        assertEquals(TickeosActivity::class.java.name, started.component?.className)
        shop = shopState.open(TickeosActivity::class.java, started)
        ShopTestState.orderForToday(root()) // on to the customer's login, where the unlicensed backend stops it
    }

    private fun screenY(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** The controller's activity: the shop's night mode may recreate it. */
    private fun root() = shop.get().window.decorView

    /** Clicks the view showing [text], or the clickable one around it, once the shop shows it. */
    private fun click(text: String) {
        var view = waitFor { ShopTestState.find(root(), text) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
