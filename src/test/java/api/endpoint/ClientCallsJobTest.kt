package api.endpoint

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.journey.search.CoordinateLookup
import app.modules.AppContainer
import app.modules.ConfigKey
import app.time.TimeZones
import de.zenbetro.info.AppActivity
import host.TestHost
import host.component
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import lantatro.MosaicLantaTroSubscriptionParameters
import lantatro.MosaicStation
import mosaic.api.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/**
 * The clients' calls behind the route alternatives, a line's stations and the disturbance alarms, through
 * the repositories as the started app built them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ClientCallsJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun walksLineStationsAndAlarmsComeFromTheirServers() = runBlocking {
        // the journey planner's getIndividualRoute: the walking and cycling alternatives
        val planner = component().provider30.get() as CoordinateLookup
        val (rathaus, markt) = listOf("Rathaus", "Marktplatz").map { name -> planner.searchLocations(name).first { it.name == name } }
        val noon = LocalDate.now(TimeZones.berlin).atTime(12, 0)
        assertNotNull(planner.getFootpathRoute(rathaus, markt, noon, true))
        assertNotNull(planner.getBicycleRoute(rathaus, markt, noon, true))

        // the cloud's stations of a line, one sequence a direction
        val lines = component().provider23.get() as app.flow.LineRepository
        val u1 = lines.findLineByName("U1", false)!!
        // the fetched lines are kept in the line table (SQLDelight) and read back from it
        assertEquals(u1.lineId, (lines as app.lines.LineRepository).loadAllLines().single { it.name == "U1" }.lineId)
        assertEquals(listOf("Flughafen", "Südring"), lines.loadStationSequences(u1).map { it.stations.first().stationName.substringBefore(",") })

        // mosaic, with its bearer token: an alarm on the U1 is subscribed, listed, refused a station off
        // its line, and deregistered
        val alarms = AppContainer.koinApplication.koin.get<app.alarm.LantaTroRepository>()
        val appId = AppContainer.koinApplication.koin.get<String>(named(ConfigKey.DISTURBANCE_ALARM_APP_ID))
        fun alarm(vararg stations: MosaicStation) =
            MosaicLantaTroSubscriptionParameters("device-7", true, appId, u1.lineId, ArrayList(stations.toList()), arrayListOf<Any>(), arrayListOf("MONDAY"))
        val id = alarms.subscribe(alarm())
        assertEquals(listOf(id), alarms.getSubscriptions("device-7").map { it.id })
        val refused = runCatching { alarms.updateSubscription(id, alarm(MosaicStation("de:09000:10100", "Hafen", "Master:10100"))) }
        assertTrue(refused.exceptionOrNull().toString(), (refused.exceptionOrNull() as? ApiException)?.errorCode == "INVALID_STATION")
        alarms.deregisterDevice("device-7", id)
        assertEquals(emptyList<Any>(), alarms.getSubscriptions("device-7"))
    }
}
