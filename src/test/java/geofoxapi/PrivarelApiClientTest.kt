/*
 * Runs the REST client against a StubServer that is started before each test and stopped after it.
 * Setup points the client at the server through the ServerSetting property and sets the signing
 * credentials as system properties. Each test then makes one service per controller from the
 * client and calls it. The first test checks one successful answer from each of four controllers.
 * The second goes through three failures in a fixed order: a refused signature, an unreachable
 * server and no network. Each of those steps needs the state the step before it left behind.
 */
package geofoxapi

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.auth.signing.ConnectivityInterceptor
import app.auth.signing.SignatureInterceptor
import app.transit.CommStatus
import app.transit.ErrorStatus
import app.transit.PlaceType
import com.squareup.moshi.Moshi
import de.zenbetro.privarel.api.AnnouncementControllerApi
import de.zenbetro.privarel.api.CheckNameControllerApi
import de.zenbetro.privarel.api.DepartureListControllerApi
import de.zenbetro.privarel.api.GetRouteControllerApi
import de.zenbetro.privarel.infrastructure.OffsetDateTimeAdapter
import de.zenbetro.privarel.model.AnnouncementRequest
import de.zenbetro.privarel.model.CNRequest
import de.zenbetro.privarel.model.DLRequest
import de.zenbetro.privarel.model.GRRequest
import de.zenbetro.privarel.model.GTITime
import de.zenbetro.privarel.model.SDName
import endpoint.ServerSetting
import errors.OfflineError
import errors.ServerError
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException
import stubserver.StubServer

/**
 * The journey planner's REST client, pointed by the setting at the stand-in server: each call is
 * signed by SignatureInterceptor and answered from the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivarelApiClientTest {
    private lateinit var server: StubServer
    private lateinit var client: PrivarelApiClient
    private lateinit var connectivity: ConnectivityManager
    /**
     * One time value is shared by the departure and route requests. The test checks only that
     * their answers are non-empty, not what they hold for that time.
     */
    private val now = GTITime(date = "heute", time = "jetzt")

    @Before
    fun start() {
        // The URL the server actually serves on is read back through baseUrl() into the setting
        // below.
        server = StubServer.start(0, Path.of("stubs/server/data"))
        // Requests reach this server through this property, not through the base URL that is
        // passed to PrivarelApiClient below.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl())
        System.setProperty("secrets.privarelUser", "transit-app")
        System.setProperty("secrets.privarelPassword", "stand-in-password")
        connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // ConnectivityInterceptor gets the same ConnectivityManager whose shadow the second test
        // changes, so those changes reach the client's calls.
        val http = OkHttpClient.Builder().addInterceptor(SignatureInterceptor.INSTANCE).addInterceptor(ConnectivityInterceptor(connectivity))
        client = PrivarelApiClient("https://api.example", http, Moshi.Builder().add(OffsetDateTimeAdapter()))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
        // The server setting and the password are cleared here, so the changed password from the
        // second test does not outlast it.
        System.clearProperty("secrets.privarelPassword")
    }

    @Test
    fun namesDeparturesRoutesAndAnnouncements() = runBlocking {
        val names = client.createService(CheckNameControllerApi::class.java)
            .checkName(CNRequest(SDName(name = "Rathaus", type = PlaceType.STATION)))
        assertEquals(CommStatus.OK, names.returnCode)
        // The first result's id comes from the server's data set in stubs/server/data.
        assertEquals("Master:10020", names.results!!.first().id)

        val departures = client.createService(DepartureListControllerApi::class.java)
            .departureList(DLRequest(time = now, station = SDName(id = "Master:10010", type = PlaceType.STATION)))
        // Departure answers carry an ErrorStatus, while the name and route answers carry a
        // CommStatus.
        assertEquals(ErrorStatus.OK, departures.returnCode)
        assertFalse(departures.departures.isNullOrEmpty())

        val route = client.createService(GetRouteControllerApi::class.java).getRoute(
            GRRequest(
                start = SDName(id = "Master:10010", type = PlaceType.STATION),
                dest = SDName(id = "Master:10070", type = PlaceType.STATION),
                time = now,
            )
        )
        assertEquals(CommStatus.OK, route.returnCode)
        assertFalse(route.schedules.isNullOrEmpty())

        val notices = client.createService(AnnouncementControllerApi::class.java).getAnnouncements(AnnouncementRequest())
        assertFalse(notices.announcements.isNullOrEmpty())
    }

    @Test
    fun aBadSignatureIsRefusedAndAFailedConnectionIsAServerOrOfflineError() = runBlocking {
        val api = client.createService(CheckNameControllerApi::class.java)
        // The password is changed after the service was made, and the call is still refused with
        // 401. So the signature follows the property at request time, not at the time the client
        // was built.
        System.setProperty("secrets.privarelPassword", "another-password")
        val refused = runCatching { api.checkName(CNRequest(SDName(name = "Rathaus"))) }.exceptionOrNull()
        assertTrue(refused is HttpException && refused.code() == 401)

        server.stop()
        // With the server stopped, the network is marked as reaching the internet, because
        // Robolectric's default network lacks that capability. Without this the failure would
        // count as offline rather than as a server error.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val unreachable = runCatching { api.checkName(CNRequest(SDName(name = "Rathaus"))) }.exceptionOrNull()
        // An unreachable server gives a ServerError that carries no HTTP code.
        assertTrue(unreachable is ServerError && unreachable.code == null)

        // Only once the default network is inactive does the same call become an OfflineError, so
        // this step has to follow the one above.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val offline = runCatching { api.checkName(CNRequest(SDName(name = "Rathaus"))) }.exceptionOrNull()
        assertTrue(offline is OfflineError)
    }
}
