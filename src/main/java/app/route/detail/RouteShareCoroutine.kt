/*
 * Turns a route schedule into a subject line and a plain-text itinerary, then emits either a
 * calendar action or a share action on the view model's `refreshChannel`. The subject combines the
 * short start date, the start and destination names and the start time. The body lists each
 * numbered section with a header line, then a departure line and an arrival line, and ends with a
 * route summary. The `shareMode` ordinal decides which action is emitted, and other ordinals emit
 * nothing.
 */
package app.route.detail

import android.content.Context
import app.compose.util.formatLocalizedDateTime as formatLocalizedDateTimeWithDefaults
import app.parcel.BusBase
import app.parcel.Ferry
import app.parcel.NamedTransportType
import app.parcel.SpecialTransportRoot
import strings.getFormatted as getFormattedString
import extensions.getString as toLocalizedString
import app.route.share.appendStepLine
import app.route.share.buildRouteSummary
import app.penalty.toZonedTime as toCalendarTime
import app.feature.support.DateTimes.Companion.name as labelRes
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.RealtimeUpdateFlag
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import ui.component.FilterState
import java.time.format.FormatStyle

class RouteShareCoroutine(
    private val scheduleInfo: ScheduleInfo,
    private val context: Context,
    private val place: Place?,
    private val isDeparture: Boolean,
    private val routeOptions: Set<*>,
    private val shareMode: FilterState,
    private val viewModel: RouteDetailViewModel
) {
    suspend fun run() {
        val schedule = scheduleInfo.schedule
        // Walk-only schedules use a different subject resource, but both resources get the same
        // four arguments: date, start, destination and time.
        val subjectRes = if (schedule.isWalkOnly()) {
            R.string.route_detail_share_subject_footpath_only
        } else {
            R.string.route_detail_share_subject
        }
        val date = schedule.startTime.formatLocalizedDateTimeWithDefaults(context, dateStyle = FormatStyle.SHORT)
        val startP = schedule.start.fullName
        val destP = schedule.dest.fullName
        // The start time is formatted in short time style and wrapped by the `common_time_clock`
        // resource.
        val timeString = context.getFormattedString(
            R.string.common_time_clock, schedule.startTime.formatLocalizedDateTimeWithDefaults(context, timeStyle = FormatStyle.SHORT)
        )
        val subject = context.getFormattedString(subjectRes, date, startP, destP, timeString)
        val body = StringBuilder().apply {
            (0 until schedule.sections.size).forEach {
                // Each section ends with a newline, so this extra newline leaves one blank line
                // between sections; the first section gets none because the builder is still
                // empty.
                if (this.isNotEmpty()) {
                    appendLine()
                }
                val section = schedule.sections[it]
                // Numbering is one-based, so index 0 prints "1) ".
                append("${it + 1}) ")
                // Special types print the section's own schedule text, flagged when its realtime
                // flags contain UNREACHABLE. Named types print the line name, an arrow and the
                // direction. Any other type leaves the header empty after the number.
                when (val t1 = section.line.transportationType) {
                    is SpecialTransportRoot -> {
                        append(section.getScheduleText(context, section.realtimeUpdateFlags.contains(RealtimeUpdateFlag.UNREACHABLE)))
                    }
                    is NamedTransportType -> {
                        var lineName = section.line.name
                        // Ferry and bus lines get their localized type label appended in
                        // parentheses after the line name.
                        if (t1 is Ferry || t1 is BusBase) {
                            lineName += " (${t1.labelRes().toLocalizedString(context)})"
                        }
                        // A null direction prints as an empty string after the arrow.
                        append("$lineName ${R.string.unicode_share_arrow.toLocalizedString(context)} ${section.line.direction.orEmpty()}")
                    }
                }
                appendLine()
                val start = section.start
                // The boolean marks the step kind: `true` for the departure line here, `false` for
                // the arrival line below.
                appendStepLine(this, context, true, start.getDepartureDateTime(), start.place.name, start.getPlatform())
                appendLine()
                val dest = section.dest
                appendStepLine(this, context, false, dest.getArrivalDateTime(), dest.place.name, dest.getPlatform())
                appendLine()
            }
            // This adds a blank line before the summary. The summary uses the start time for
            // departure searches and the destination time otherwise.
            appendLine()
            append(
                buildRouteSummary(
                    schedule.start, schedule.dest, place,
                    if (isDeparture) schedule.startTime else schedule.destTime, isDeparture, routeOptions
                )
            )
        }
        // 0: add the route to the calendar, 1: share it as text
        when (shareMode.ordinal) {
            0 -> {
                // The calendar action gets start and end times converted by `toCalendarTime` and
                // the destination place.
                viewModel.refreshChannel.emit(
                    CalendarAction(
                        subject, body, schedule.startTime.toCalendarTime(), schedule.destTime.toCalendarTime(),
                        schedule.dest
                    )
                )
            }
            1 -> {
                viewModel.refreshChannel.emit(ShareAction(subject, body))
            }
            else -> {}
        }
    }
}
