/*
 * Serves the config text from a local JDK HttpServer on a free port, points ServerSetting's
 * property at it, and runs RemoteConfigRepositoryImpl.fetch through RemoteConfigManager. A
 * successful fetch returns the app update and stores the smexConfig part, which
 * SmexConfigRepository then reads from the same preference store. A later fetch answered with 404
 * leaves the stored list unchanged.
 */
package app.remoteconfig

import app.dispatchers.DefaultDispatcherProvider
import app.linecolor.SmexConfigRepository
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import endpoint.ServerSetting
import de.zenbetro.info.repositories.repository.config.model.ConfigSmexPrepopulate
import java.net.InetSocketAddress
import k0.CachedClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import u4.RemoteConfigManager
import v4.StringPreferenceStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigRepositoryTest {
    /**
     * The handler reads this field on each request, so a test changes the server's answer by
     * reassigning it.
     */
    private var config = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = config.toByteArray()
            // An empty body means 404 with length -1 (no body); otherwise the answer is 200 with
            // the exact byte count.
            exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val store = StringPreferenceStore(app, "rcm_config_store")
    /**
     * The repository and the SmexConfigRepository below share the rcm_config_store store, which is
     * how fetched values reach their readers.
     */
    private val repository = RemoteConfigRepositoryImpl(DefaultDispatcherProvider, RemoteConfigManager(app, CachedClient(OkHttpClient(), 19), store))

    // The setting points the config file's address at the local server
    @Before
    fun pointAtServer() { System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}") }

    @After
    fun stopServer() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop(0)
    }

    @Test
    fun fetchStoresTheValuesForTheirReadersAndOffersANewerUpdate() {
        // The served config has one STATION prepopulate entry and an app update with
        // availableVersion 2000000.
        config = """{"smexConfig": {"prepopulate": [{"type": "STATION", "id": "Master:11950"}]},
            "appUpdate": {"availableVersion": 2000000, "url": "market://details", "type": "recommended"}}"""
        val update = runBlocking { repository.fetch() }
        assertEquals(2000000, update!!.appUpdate.availableVersion)
        val smexConfig = SmexConfigRepository(store, Moshi.Builder().build())
        assertEquals(listOf(ConfigSmexPrepopulate("STATION", "Master:11950")), smexConfig.prepopulateList)
        // The app update is returned by fetch but is not kept under an appUpdate key in the store.
        assertNull(store.getString("appUpdate", null))

        // A fetch that fails leaves the stored config as it was
        config = ""
        // runCatching absorbs any failure of the 404 fetch, since only the stored values are
        // checked afterwards.
        runCatching { runBlocking { repository.fetch() } }
        assertEquals(listOf(ConfigSmexPrepopulate("STATION", "Master:11950")), smexConfig.prepopulateList)
    }
}
