package app.hvv.common

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * Builds the Ktor clients of the shared module: an OkHttp engine set up by one of the engine
 * configurations (api.endpoint.ClientSetup), then the client's own configuration block on top.
 */
object HttpClientBuilder {

    @JvmStatic
    fun engine(config: (OkHttpConfig) -> Unit): HttpClientEngine = OkHttp.create(config)

    /** The client owns [engine] and closes it with itself. */
    @JvmStatic
    fun create(engine: HttpClientEngine, block: (HttpClientConfig<*>) -> Any?): HttpClient =
        HttpClient(engine) { block(this) }
}
