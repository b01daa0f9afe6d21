/*
 * Builds a NavHostController with a Compose navigator and a graph of three destinations, then uses
 * the navigate overload that takes a destination. The test checks that the entry gets the route
 * and its arguments bundle. A second test shows that without a graph the call does nothing.
 */
package app.argument

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A destination opens its route in the graph and hands its arguments bundle to the entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DestinationNavigationTest {
    @Test
    fun navigatesToRouteWithArguments() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        // A ComposeNavigator must be registered before composable destinations can be added to the
        // graph.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        // The route strings must equal the routes' own strings, such as "announcement/overview".
        navController.graph = navController.createGraph(startDestination = "home") {
            composable("home") {}
            composable("announcement/overview") {}
            composable("settings") {}
        }

        navController.navigate(destination = AnnouncementOverviewRoute(AnnouncementOverviewArgument(true)))
        val entry = navController.currentBackStackEntry!!
        assertEquals("announcement/overview", entry.destination.route)
        @Suppress("DEPRECATION")
        assertTrue((entry.arguments!!.get("argument") as AnnouncementOverviewArgument).showAllAnnouncements)

        navController.navigate(destination = SettingsRoute.INSTANCE)
        assertEquals("settings", navController.currentDestination!!.route)
        // Three entries have a route (home, announcement/overview and settings); the graph's own
        // entry has no route and is filtered out.
        assertEquals(3, navController.currentBackStack.value.count { it.destination.route != null })
    }

    @Test
    fun withoutGraphNavigationIsSkipped() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        // The call throws nothing with no graph set, and the current destination stays null.
        navController.navigate(destination = SettingsRoute.INSTANCE)
        assertNull(navController.currentDestination)
    }
}
