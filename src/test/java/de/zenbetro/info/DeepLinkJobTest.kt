package de.zenbetro.info

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.ViewModelProvider
import host.TestHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links that start AppActivity (the launcher's shortcuts, geo intents), as the manifest resolves them: each opens its route. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the activity that [intent] resolves to, as Android does, and waits until it shows [route]. */
    private fun open(intent: Intent, route: String) {
        assertEquals(AppActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        Robolectric.buildActivity(AppActivity::class.java, intent).setup().use { controller ->
            val shown = ViewModelProvider(controller.get())[AppViewModel::class.java].currentRoute
            waitFor({ "${shown.value}" }) { shown.value == route }
        }
        shadowOf(Looper.getMainLooper()).idle() // the closed activity's composition ends
    }

    /**
     * The app publishes its launcher shortcuts: the connection search's opens the route search, the
     * home favourite's (its place isn't set) opens setting it.
     */
    @Test
    fun theLauncherShortcutsOpenTheirRoutes() {
        Robolectric.buildActivity(AppActivity::class.java).setup().use {
            waitFor({ "shortcuts" }) { ShortcutManagerCompat.getDynamicShortcuts(app).size == 3 }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).associateBy { it.id }
        open(shortcuts.getValue("shortcut_id_connection_search").intent, "route/search")
        open(shortcuts.getValue("shortcut_id_favorite_home").intent, "favorite/set/place")
    }

    /** A geo intent (a map app's "directions to") opens the route search to its place. */
    @Test
    fun aGeoIntentSearchesARouteToItsPlace() {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=53.55,10.0(Harbour)")), "route/search")
    }

    private fun waitFor(shown: () -> String, timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not after $timeoutMillis ms: ${shown()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
