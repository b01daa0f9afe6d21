package app.penalty

import app.hvv.common.createPlace
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import departure.CourseStop
import java.time.LocalDate

/**
 * Preview sample: a stop of a line course on 3 Nov 2021, due at [hour]:[minute] and planned at
 * [plannedHour]:[plannedMinute]; a stop whose two times differ counts as realtime.
 */
fun createCourseStop(
    hour: Int,
    minute: Int,
    plannedHour: Int = hour,
    plannedMinute: Int = minute,
    platform: Place = createPlace(),
    isCancelled: Boolean = false,
): CourseStop {
    val day = LocalDate.of(2021, 11, 3)
    val time = day.atTime(hour, minute)
    val plannedTime = day.atTime(plannedHour, plannedMinute)
    return CourseStop(time, plannedTime, null, platform, null, time != plannedTime, false, false, isCancelled)
}

/**
 * Preview sample: a release-notes tooltip not yet acknowledged.
 */
fun createReleaseNotesTooltip(): ReleaseNotesTooltip = ReleaseNotesTooltip(
    id = "release-notes",
    version = "1.0.0",
    enabled = true,
    title = "What's new",
    description = "The new version brings favourites to the start screen.",
    url = "https://app.transit.example/release-notes",
    acknowledged = false,
)
