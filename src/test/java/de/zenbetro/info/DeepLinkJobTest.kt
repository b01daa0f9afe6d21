package de.zenbetro.info

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.ViewModelProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R
import host.TestHost
import host.onPlacedNodeWithTag
import host.component
import host.pickPlace
import host.settle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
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

    /**
     * A geo intent (a map app's "directions to") opens the route search to its place, named by the link's label; on a
     * device without a location, a start picked lists the connections there (each place picked once replaced the
     * link's place in the destination, and the start stayed empty).
     */
    @Test
    fun aGeoIntentSearchesARouteToItsPlace() {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=51.9919,9.02336(Marktplatz)")), "route/search")
        shown("geo:0,0?q=51.9919,9.02336(Marktplatz)") { route ->
            settle { onAllNodes(hasContentDescription(app.getString(R.string.a11y_destination_input)) and hasText("Marktplatz"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            pickPlace("Rathaus")
            settle { route() == "route/result" && onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() }
            onPlacedNodeWithTag("RouteResultHeader.start").assert(hasText("Rathaus", substring = true))
            onPlacedNodeWithTag("RouteResultHeader.destination").assert(hasText("Marktplatz", substring = true))
        }
    }

    /** A geo intent with a zoom (a map app's "show on the map") opens the route search to its coordinates (the zoom once left it none). */
    @Test
    fun aZoomedGeoIntentOpensTheRouteSearch() = open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:51.9919,9.02336?z=12")), "route/search")

    /**
     * A geo link naming a place, on a device without a location: the route search opens with the place, looked up
     * by the journey planner, for the destination and the start left to fill; a start picked lists the connections
     * there (the looked-up place once went into the start as well, and the search to it crashed).
     */
    @Test
    fun aGeoLinksPlaceIsTheDestination() = shown("geo:0,0?q=Marktplatz") { route ->
        val destination = hasContentDescription(app.getString(R.string.a11y_destination_input)) and hasText("Marktplatz", substring = true)
        settle { onAllNodes(destination, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("route/search", route())
        onNode(hasSetTextAction()).assert(hasContentDescription(app.getString(R.string.a11y_start_input)))
        pickPlace("Rathaus")
        settle { route() == "route/result" && onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() }
        onPlacedNodeWithTag("RouteResultHeader.destination").assert(hasText("Marktplatz", substring = true))
    }

    /** The journey planner's web search link (start and destination named) lists its connections. */
    @Test
    fun aWebSearchLinkListsItsConnections() = shown("https://privarel.zenbetro.de/websearch/en/connections-mobile?start=Rathaus&destination=Flughafen") { route ->
        settle { route() == "route/result" && onAllNodes(hasTestTag("Schedule.semantics")).fetchSemanticsNodes().isNotEmpty() }
        onPlacedNodeWithTag("RouteResultHeader.destination").assert(hasText("Flughafen", substring = true))
    }

    /**
     * A subscription link that starts the app for the first time: the onboarding comes first, and at its end the
     * preview of the link's Jobticket (nothing is saved). The link was lost: the onboarding's end reads it from the
     * activity's intent, which didn't hold the link that SplashActivity hands on.
     */
    @Test
    fun aSubscriptionLinkOnTheFirstStartIsPreviewedAfterTheOnboarding() {
        (component().provider5.get() as SharedPreferences).edit().putBoolean("key_onboarding_completed", false).commit()
        shown("https://app.transit.example/team/subscription/register?productName=Jobticket&productArea=Gesamtbereich" +
            "&validUntil=2099-12-31T23:59:59&subscriptionId=S20417731&token=AIDA-2041-7731") { route ->
            for ((button, text) in listOf("primary" to "Let's go", "secondary" to "Not now", "secondary" to "Decline")) {
                settle { route() == "onboarding" && onAllNodes(hasTestTag("Onboarding.$button") and hasText(text)).fetchSemanticsNodes().isNotEmpty() }
                onNode(hasTestTag("Onboarding.$button") and hasText(text)).performClick()
            }
            settle { route() == "aida/preview" }
            onAllNodesWithText("Jobticket").onFirst().assertExists()
            onNodeWithText("Gesamtbereich").assertExists()
        }
    }

    /**
     * AppActivity launched with [link] as SplashActivity hands it on, and [body] run with a compose rule over it and
     * the route it shows. The rule is the test's own: under a rule of the class, the links the other tests start
     * AppActivity with stayed at home. Built as Android starts it: ActivityScenario follows an activity by its
     * intent, which is the link then, and never saw it end.
     */
    private fun shown(link: String, body: ComposeTestRule.(route: () -> String?) -> Unit) {
        val compose = createEmptyComposeRule()
        val launch = Intent(app, AppActivity::class.java).putExtra("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink", Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        compose.apply(object : Statement() {
            override fun evaluate() {
                Robolectric.buildActivity(AppActivity::class.java, launch).setup().use { controller ->
                    compose.body { ViewModelProvider(controller.get())[AppViewModel::class.java].currentRoute.value }
                }
                shadowOf(Looper.getMainLooper()).idle() // the closed activity's composition ends
            }
        }, Description.EMPTY).evaluate()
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
