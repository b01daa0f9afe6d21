package endpoint

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The one setting that points the app's base URLs at the stand-in server (stubs/server) on this
 * machine: the system property `transit.server`, the stand-in's base URL (e.g.
 * http://localhost:8080). When it is unset, each client keeps the base URL of its configuration.
 */
object ServerSetting {

    const val PROPERTY = "transit.server"

    private fun server(): String? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }

    /** [configured] unless the setting is given; then the stand-in's URL followed by [path]. */
    @JvmStatic
    @JvmOverloads
    fun baseUrl(configured: String, path: String = "/"): String {
        val server = server() ?: return configured
        return server.trimEnd('/') + path
    }

    /**
     * Sets up a Ktor OkHttp engine for the setting: the requests keep the app's hosts (so the rules
     * that sign by host still apply), the hosts resolve to the stand-in's address, and scheme and
     * port become the stand-in's, with [path] (the backend's path on the stand-in) put before
     * the request's path. The setting is read when the engine is built.
     */
    @JvmStatic
    fun redirect(config: OkHttpConfig, path: String) {
        val server = server()?.trimEnd('/')?.toHttpUrl() ?: return
        config.config {
            dns(object : Dns {
                override fun lookup(hostname: String) = Dns.SYSTEM.lookup(server.host)
            })
        }
        config.addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder().scheme(server.scheme).port(server.port)
                .encodedPath(server.encodedPath.trimEnd('/') + path + request.url.encodedPath).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
