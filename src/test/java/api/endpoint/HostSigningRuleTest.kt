/*
 * Each test starts a fresh StubServer on a free port and reaches it through the ServerSetting
 * system property, which is set in start and cleared in stop. client installs the app's auth and
 * JSON plugins for a kind, and init posts a small JSON body to the INIT path. The right password
 * gets 200 with returnCode OK, the cloud kind gets 200 on a GET, and another password gets 401.
 */
package api.endpoint

import app.hvv.common.HttpClientBuilder
import app.modules.UrlConfigurators
import endpoint.LiveEndpoint
import endpoint.ServerSetting
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The journey planner's Ktor client signs its requests (HMAC-SHA1 of the body, privarel-auth-*
 * headers) through BasicAuthInstaller's HostSigningRule; the stand-in checks the signature.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HostSigningRuleTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, and the stubs are read from a path relative
        // to the working directory.
        server = StubServer.start(0, Path.of("stubs/server/data"))
        // The property is set before any client is built in a test.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        // The property is cleared so it can't leak into later tests in the same JVM.
        System.clearProperty(ServerSetting.PROPERTY)
    }

    // the plugins as SearchScreenLambda 1 (cloud, kind 0) and 2 (GTI, kind 1) install them
    private fun client(kind: Int, password: String, engine: (OkHttpConfig) -> Unit, base: BaseEndpoint): HttpClient {
        val json = Json { ignoreUnknownKeys = true }
        return HttpClientBuilder.create(HttpClientBuilder.engine(engine)) {
            // The user name stays fixed and only the password varies, so a wrong password changes
            // just the signature.
            it.install(Auth, BasicAuthInstaller(json, "transit-app", password, kind))
            it.install(ContentNegotiation, JsonInstaller(json, kind))
            // The trailing slash makes relative paths such as lines/v1/vehicleType resolve under
            // the base URL instead of replacing its last segment.
            it.defaultRequest { url(base.baseUrl + "/") }
        }
    }

    // the GTI host is signed after the stand-in's 401, with the body serialized by then
    private fun init(password: String) = runBlocking {
        // The response comes back even on a 401, since the refused-password test reads its status.
        client(1, password, ClientSetup.secondaryEngineConfig, LiveEndpoint.LIVE).post {
            url(UrlConfigurators.INIT)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("language", "de") })
        }
    }

    @Test
    fun signedInitReachesTheJourneyPlanner() = runBlocking {
        val response = init("stand-in-password")
        assertEquals(200, response.status.value)
        // The body is decoded as a JsonObject through the ContentNegotiation plugin.
        assertEquals("OK", response.body<JsonObject>()["returnCode"]!!.jsonPrimitive.content)
    }

    // the cloud kind sends the X-Privarel-* header set, here over an empty body
    @Test
    fun cloudRequestIsSigned() = runBlocking {
        val client = client(0, "stand-in-password", ClientSetup.primaryEngineConfig, CloudEndpoint.instance)
        assertEquals(200, client.get("lines/v1/vehicleType").status.value)
    }

    @Test
    fun signatureUnderAnotherPasswordIsRefused() {
        // A different password gives a different signature, which the server refuses with 401.
        assertEquals(401, init("wrong").status.value)
    }
}
