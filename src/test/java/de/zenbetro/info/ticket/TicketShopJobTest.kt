package de.zenbetro.info.ticket

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.zenbetro.info.AppActivity
import host.TestHost
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The ticket shop, opened from the main program: home's bottom bar menu button hands the user to the
 * shop's dashboard (TickeosActivity), which shows the stand-in shop's catalogue synced at the app's start.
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
    fun theBottomBarOpensTheShopWithItsProducts() {
        compose.waitForIdle()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("BottomBar.menu", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("BottomBar.menu", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        shop = Robolectric.buildActivity(TickeosActivity::class.java, started).setup()
        val shop = shop!! // the controller's activity: the shop's night mode may recreate it
        settle { "Single tickets" in texts(shop.get().window.decorView) }
        // the dashboard lists the stand-in catalogue's categories; a category lists its products
        assertTrue(click(shop.get().window.decorView, "Single tickets"))
        settle { "Single ticket AB" in texts(shop.get().window.decorView) }
        assertTrue(texts(shop.get().window.decorView).containsAll(listOf("Single ticket AB", "Single ticket ABC")))
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
        }
    }

    /** Clicks the view showing [text], or the nearest clickable one around it. */
    private fun click(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.isClickable) v = v.parent as? View
            return (v ?: root).performClick()
        }
        return root is ViewGroup && (0 until root.childCount).any { click(root.getChildAt(it), text) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
