@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mosaic.api

import endpoint.ServerSetting
import api.endpoint.ClientSetup
import app.hvv.common.HttpClientBuilder
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.json.json
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import mosaic.push.MosaicPushToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The mosaic client's bearer auth against the stand-in: the first call goes without a token, the
 * 401 makes TokenFetcher fetch one with the client credentials, and the call is repeated with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MosaicAuthTest {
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

    // built like the app builds the mosaic client: its engine reaches the stand-in under the setting
    private fun client(secret: String) = HttpClientBuilder.create(HttpClientBuilder.engine(ClientSetup.mosaicEngineConfig)) {
        it.install(Auth, AuthPluginInstaller("transit-app", secret, LiveConfig.INSTANCE))
        it.install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    @Test
    fun pushTokenIsRegisteredWithAFetchedBearerToken() = runBlocking {
        val client = client("stand-in-secret")
        val url = LiveConfig.INSTANCE.baseUrl + "pushToken"
        val registered = client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(MosaicPushToken("app", "push-1", "account-1"))
        }
        assertEquals(HttpStatusCode.NoContent, registered.status)
        // the stand-in knows the token now: it can be deregistered once, then it is unknown
        assertEquals(HttpStatusCode.NoContent, client.delete("$url/push-1").status)
        val unknown = client.delete("$url/push-1")
        val error = ApiException(unknown.body<ApiErrorContent>(), null)
        assertEquals(404, unknown.status.value)
        assertEquals("NOT_FOUND", error.errorCode)
    }

    // the stand-in refuses the client, so TokenFetcher finds no access token in the answer
    @Test(expected = JsonConvertException::class)
    fun wrongClientSecretGetsNoToken(): Unit = runBlocking {
        client("wrong").post(LiveConfig.INSTANCE.baseUrl + "pushToken") {
            contentType(ContentType.Application.Json)
            setBody(MosaicPushToken("app", "push-1", "account-1"))
        }
        Unit
    }
}
