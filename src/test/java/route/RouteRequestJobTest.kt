package route

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.journey.search.PrivarelRepositoryImpl
import app.route.mode.SuccessResult
import app.routeoptions.BusServiceTypeFilter
import app.routeoptions.MobilityWithBikeToStartOption
import app.routeoptions.ServiceTypeUBahn
import app.routeoptions.WalkingSpeedSlow
import app.startup.AppComponent
import app.time.TimeZones
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import geofoxapi.PrivarelApiClient
import host.TestHost
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import location.OptionFilters
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What a route search asks the journey planner (its getRoute request) for the kept route options and for
 * earlier and later connections: the planner's repository as the app's component builds it, over a copy of
 * its HTTP client that notes each getRoute request, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RouteRequestJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private val requests = mutableListOf<JsonObject>()
    private val noon = LocalDate.now(TimeZones.berlin).atTime(12, 0)

    private val planner by lazy {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val app = component.provider30.get() as PrivarelRepositoryImpl
        val http = (component.provider19.get() as OkHttpClient.Builder).build().newBuilder().addInterceptor { chain ->
            val request = chain.request()
            if (request.url.encodedPath.endsWith("getRoute")) {
                requests += JsonParser.parseString(Buffer().also { request.body!!.writeTo(it) }.readUtf8()).asJsonObject
            }
            chain.proceed(request)
        }
        val client = PrivarelApiClient(component.provider18.get() as String, http, component.provider11.get() as Moshi.Builder)
        PrivarelRepositoryImpl(app.context, app.moshi, client, app.dispatchers, app.initializer, app.database, app.config, app.geocoder, app.announcementRepository, app.ntpTime)
    }

    private suspend fun place(name: String) = planner.searchLocations(name).first { it.name == name }

    /**
     * The kept options (the options sheet's, U-Bahn and bus switched on, slow walking, by bike to the start):
     * the chosen transport types as one penalty (the others excluded), every other option its group and
     * value, the ways to the start and from the destination fields of their own.
     */
    @Test
    fun theKeptOptionsAreSent() = runBlocking {
        val options = listOf(ServiceTypeUBahn.INSTANCE, BusServiceTypeFilter.INSTANCE, WalkingSpeedSlow.INSTANCE, MobilityWithBikeToStartOption.INSTANCE)
            .fold(OptionFilters.defaultOptions()) { pool, option -> OptionFilters.applyOption(pool, option) }
        planner.getRoute(place("Rathaus"), place("Flughafen"), null, noon, true, options)
        val request = requests.single()
        assertEquals(
            setOf("DesiredType" to "u,normalbus:10000", "ChangeEvent" to "4", "Walker" to "1", "AnyHandicap" to "0", "AnyHandicap" to "1"),
            request["penalties"].asJsonArray.map { it.asJsonObject["name"].asString to it.asJsonObject["value"].asString }.toSet(),
        )
        assertEquals(listOf("BICYCLE", "FOOTPATH"), listOf(request["toStartBy"].asString, request["toDestBy"].asString))
    }

    /**
     * Earlier connections go on from the shown ones' search state before them, searched as arrivals, later
     * ones from the state after them, as departures, each asking for the configured five less the one
     * searched from; the shown connections stay on the side not extended.
     */
    @Test
    fun earlierAndLaterConnectionsGoOnFromTheShownOnes() = runBlocking {
        val (from, to) = place("Rathaus") to place("Flughafen")
        val route = (planner.getRoute(from, to, null, noon, true, null) as SuccessResult).route
        val earlier = (planner.fetchRouteWithSchedule(true, route, from, to, null, null) as SuccessResult).route
        val later = (planner.fetchRouteWithSchedule(false, route, from, to, null, null) as SuccessResult).route
        fun JsonObject.paging() = listOf(this["timeIsDeparture"].asBoolean, this["schedulesBefore"].asInt, this["schedulesAfter"].asInt) +
            this["contSearchByServiceId"].asJsonObject.let { listOf(it["serviceId"].asInt, it["plannedDepArrTime"].asJsonObject["time"].asString) }
        val (back, on) = route.continuousSearchBefore!! to route.continuousSearchAfter!!
        assertEquals(listOf(false, 4, 0, back.serviceId, back.plannedDepArrTime.toLocalTime().toString()), requests[1].paging())
        assertEquals(listOf(true, 0, 4, on.serviceId, on.plannedDepArrTime.toLocalTime().toString()), requests[2].paging())
        val shown = route.schedules.map { it.startTime }
        val before = earlier.schedules.map { it.startTime }
        val after = later.schedules.map { it.startTime }
        assertEquals(shown, before.takeLast(shown.size))
        assertTrue(before.size > shown.size && before.dropLast(shown.size).all { it < shown.first() })
        assertEquals(shown, after.take(shown.size))
        assertTrue(after.size > shown.size && after.drop(shown.size).all { it > shown.last() })
    }
}
