package route.update

import app.clock.StepDefaults
import app.journey.search.CoordinateLookup
import app.journey.serializers.PublicTransport
import app.journey.serializers.TripPointResponseUpdateStatus
import app.time.TimeZones
import app.route.mode.PreferenceAny
import app.route.mode.SuccessResult
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.zenbetro.info.AppActivity
import host.TestHost
import host.component
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A planned route's realtime update (as the route detail and the bookmarks' worker ask for it): the
 * journey planner's repository and the cloud client's route repository as the app's component builds
 * them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeUpdateJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    // the program started as a user starts it; the test then takes the parts its component built
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private val planner get() = component().provider30.get() as CoordinateLookup
    private val updates get() = component().provider53.get() as RouteRepository
    private val noon = LocalDate.now(TimeZones.berlin).atTime(12, 0)

    private suspend fun place(name: String) = planner.searchLocations(name).first { it.name == name }

    /** Today's U1 from Rathaus to Flughafen: its leg comes back with the run's realtime state. */
    @Test
    fun aPlannedRouteGetsItsRealtimeState() = runBlocking {
        val route = (planner.getRoute(place("Rathaus"), place("Flughafen"), null, noon, true, null) as SuccessResult).route
        val info = StepDefaults.createScheduleInfo(route.schedules.first(), noon, emptySet())

        val legs = updates(info.buildSegments())!!.trips.filterIsInstance<PublicTransport>()

        assertEquals(listOf("U1"), legs.map { it.line.name })
        assertEquals(TripPointResponseUpdateStatus.REALTIME, legs.single().updateStatus)
        // the route detail applies it to the section it answers (times read in the device's zone: the region's, as the host's is)
        assertTrue(route.schedules.first().sections.single { it.line.name == "U1" }.matchesTrip(legs.single()))
    }

    /** The planner's error answer (start and destination too close) is no route; an update the server can't answer is none. */
    @Test
    fun errorAnswersGiveNoRouteAndNoUpdate() = runBlocking {
        val rathaus = place("Rathaus")
        assertEquals(PreferenceAny.INSTANCE, planner.getRoute(rathaus, rathaus, null, noon, true, null))

        val route = (planner.getRoute(rathaus, place("Flughafen"), null, noon, true, null) as SuccessResult).route
        val request = StepDefaults.createScheduleInfo(route.schedules.first(), noon, emptySet()).buildSegments()
        TestHost.server.stop()
        try {
            assertNull(updates(request))
        } finally {
            TestHost.start()
        }
    }
}
