package app.realtime

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/** The path of the cloud's realtime update, after the cloud client's endpoint. */
val realtimeUpdateUrl: URLBuilder.(URLBuilder) -> Unit = { appendPathSegments("g3server", "v1", "realtime", "update") }
