package app.route.share

import android.content.Context
import app.compose.util.formatLocalizedDateTime
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import links.createUri

/*
 * The parts of a shared connection's text that RouteShareCoroutine builds on: a line for each stop
 * of a section and, at the end, the link that searches the connection again.
 */

/**
 * One stop of a section: "Departure 08:05 Hauptbahnhof (3)" ([isDeparture]: the section's start,
 * else its end); a missing time, name or platform is left out.
 */
fun appendStepLine(
    builder: StringBuilder,
    context: Context,
    isDeparture: Boolean,
    time: LocalDateTime?,
    stationName: String?,
    platform: String?,
) {
    val label = context.getString(if (isDeparture) R.string.route_datetime_departure else R.string.route_datetime_arrival)
    builder.append(listOfNotNull(label, time?.formatLocalizedDateTime(context, timeStyle = FormatStyle.SHORT), stationName).joinToString(" "))
    if (!platform.isNullOrBlank()) builder.append(" (").append(platform).append(')')
}

/**
 * The connection search link (the one the deep link router reads, as [createUri] builds it to
 * [dest]) from [start] via [via] at [time], departing or arriving ([isDeparture]), so the receiver
 * can search the connection again. The route options are not written: without them the router
 * searches with its defaults.
 */
fun buildRouteSummary(
    start: Place,
    dest: Place,
    via: Place?,
    time: LocalDateTime,
    isDeparture: Boolean,
    routeOptions: Set<*>,
): String = createUri(dest).buildUpon().apply {
    start.name?.let { appendQueryParameter("start", it) }
    start.city?.let { appendQueryParameter("startCity", it) }
    start.placeType?.let { appendQueryParameter("startType", it.category().name) }
    start.coordinate?.let {
        appendQueryParameter("startX", it.lng.toString())
        appendQueryParameter("startY", it.lat.toString())
    }
    via?.name?.let { appendQueryParameter("via", it) }
    appendQueryParameter("date", time.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
    appendQueryParameter("time", time.format(DateTimeFormatter.ofPattern("HH:mm")))
    appendQueryParameter("timeIsDeparture", if (isDeparture) "1" else "0")
}.build().toString()
