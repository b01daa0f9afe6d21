package app.modules

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * The paths of the journey planner's public API that the GTI client calls, set on a request's URL
 * (`url(UrlConfigurators.INIT)`); the client's default request puts its endpoint before them.
 */
enum class UrlConfigurators(private vararg val segments: String) : (URLBuilder, URLBuilder) -> Unit {
    INIT("gti", "public", "init"),
    LIST_STATIONS("gti", "public", "listStations");

    override fun invoke(url: URLBuilder, current: URLBuilder) {
        url.appendPathSegments(*segments)
    }
}
