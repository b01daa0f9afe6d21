package de.zenbetro.info.ticket

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.ticket.shop.TicketProductData
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.TickeosLibrary
import de.rendavia.mticket.TickeosLibraryProduct
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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

    /**
     * On a 360x740 dp phone, by touch from the start: the bottom bar's button, a category, a product, and the
     * product form's start date (with its label) and its proceed button are shown with a size, inside the window
     * and below the shop's toolbar, and a touch at their centre reaches them.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun theShopIsWalkedByTouchOnAPhone() {
        val button = compose.onNodeWithTag("BottomBar.menu", useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        touchAt(compose.activity.window.decorView, button.center.x, button.center.y)
        compose.waitForIdle()
        shop = shopState.open(TickeosActivity::class.java, shadowOf(compose.activity).nextStartedActivity)
        touch(waitFor { ShopTestState.find(root(), "Single tickets") })
        touch(waitFor { ShopTestState.find(root(), "Single ticket AB") })
        val proceed = waitFor { ShopTestState.find(root(), "Payment") }
        val label = root().findViewById<TextView>(R.id.tickeos_layout_field_label)!!
        shown(label)
        assertEquals("Valid from", label.text.toString())
        shown(proceed) // enabled once the start date is given
        touch(root().findViewById<View>(R.id.tickeos_layout_field_textinputlayout)!!) // the date's own line
        assertNotNull("the touch reaches the start date", waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } })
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

    /** Asserts the view is shown with a size, inside the window and below the shop's toolbar; its place in the window. */
    private fun shown(view: View): IntArray {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val bar = root().findViewById<View>(R.id.tickeos_toolbar)!!
        val what = "$view at ${at[0]},${at[1]}"
        assertTrue("$what is shown with a size", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$what lies inside the window", at[0] >= 0 && at[0] + view.width <= root().width && at[1] + view.height <= root().height)
        assertTrue("$what lies below the toolbar", at[1] >= IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height)
        return at
    }

    /** Touches the view's centre through the shop's window, once it is shown where the user can reach it. */
    private fun touch(view: View) {
        val at = shown(view)
        touchAt(root(), at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun touchAt(window: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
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
