package de.zenbetro.info.ticket

import android.view.View
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.buyticket.product.ProductPurchaseTest
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The ticket shop, opened from the main program: home's bottom bar menu button hands the user to the
 * shop's dashboard (TickeosActivity), which lists the stand-in shop's categories; a category lists its
 * products, and a product is bought through its form and the payment, which the stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class TicketShopJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val shopState = ShopTestState.freshProcess()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    private var shop: ActivityController<TickeosActivity>? = null

    @After
    fun closeShop() {
        shop?.pause()?.stop()?.destroy()
    }

    @Test
    fun theBottomBarOpensTheShopWhereAProductIsBought() {
        compose.clickWhenShown(hasTestTag("BottomBar.menu"))
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        shop = Robolectric.buildActivity(TickeosActivity::class.java, started).setup()
        click("Single tickets")
        click("Single ticket AB")
        val answer = ProductPurchaseTest.payForToday(root(), "Single ticket AB  €3.40")
        assertNotNull(ProductPurchaseTest.find(answer.window!!.decorView, "The payment was not completed."))
    }

    /** The controller's activity: the shop's night mode may recreate it. */
    private fun root() = shop!!.get().window.decorView

    /** Clicks the view showing [text], or the clickable one around it, once the shop shows it. */
    private fun click(text: String) {
        var view = waitFor { ProductPurchaseTest.find(root(), text) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}
