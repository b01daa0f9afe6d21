package api.endpoint

import app.hvv.common.HttpClientBuilder
import app.modules.UrlConfigurators
import endpoint.LiveEndpoint
import endpoint.ServerSetting
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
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
        server = StubServer.start(0, Path.of("stubs/server/data"))
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    // the GTI client's plugins as SearchScreenLambda 2 installs them, on the app's secondary engine
    private fun init(password: String) = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val client = HttpClientBuilder.create(HttpClientBuilder.engine(ClientSetup.secondaryEngineConfig)) {
            it.install(Auth, BasicAuthInstaller(json, "transit-app", password, 1))
            it.install(ContentNegotiation, JsonInstaller(json, 1))
            it.defaultRequest { url(LiveEndpoint.LIVE.baseUrl + "/") }
        }
        client.post {
            url(UrlConfigurators.INIT)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("language", "de") })
        }
    }

    @Test
    fun signedInitReachesTheJourneyPlanner() = runBlocking {
        val response = init("stand-in-password")
        assertEquals(200, response.status.value)
        assertEquals("OK", response.body<JsonObject>()["returnCode"]!!.jsonPrimitive.content)
    }

    @Test
    fun signatureUnderAnotherPasswordIsRefused() {
        assertEquals(401, init("wrong").status.value)
    }
}
