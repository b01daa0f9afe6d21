package endpoint

/**
 * The one setting that points the app's base URLs at the stand-in server (stubs/server) on this
 * machine: the system property `transit.server`, the stand-in's base URL (e.g.
 * http://localhost:8080). When it is unset, each client keeps the base URL of its configuration.
 */
object ServerSetting {

    const val PROPERTY = "transit.server"

    /** [configured] unless the setting is given; then the stand-in's URL followed by [path]. */
    @JvmStatic
    @JvmOverloads
    fun baseUrl(configured: String, path: String = "/"): String {
        val server = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return configured
        return server.trimEnd('/') + path
    }
}
