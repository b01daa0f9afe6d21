/*
 * Fetches the stop-by-stop course of one service departing from a place at a given time, and turns
 * it into a DepartureCourse. Each returned course element becomes a departure stop, and the last
 * element is added once more as the arrival stop. Cancellation is taken from the whole trip or
 * from the flags on adjacent segments. The first and last stops that are not cancelled are passed
 * along separately.
 */
package app.departure2

import android.content.Context
import geofoxapi.PrivarelApiClient as ApiClient
import app.hvv.common.AwaitAllJobs
import app.hvv.common.toCourseStop
import app.transit.ConnectionFilterMode
import app.transit.CoordinateReferenceSystem
import app.transit.TimeRelation
import de.zenbetro.privarel.api.DepartureCourseControllerApi
import de.zenbetro.privarel.model.DCRequest
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import departure.CourseStop
import departure.DepartureCourse
import java.time.OffsetDateTime
import java.util.Locale

class DepartureCourseRepository(
    val context: Context,
    apiClient: ApiClient,
): DepartureCourseSource {
    val api = apiClient.createService(DepartureCourseControllerApi::class.java)

    override suspend fun fetchCourses(
        service: Service,
        serviceId: Int?,
        place: Place,
        time: OffsetDateTime,
    ): DepartureCourse? {
        // Anything other than German falls back to English
        val language = AwaitAllJobs.currentLocale().language.let {
            // Only German maps to "de"; every other language, English included, maps to "en".
            if (it == Locale.GERMAN.language) "de"
            else if (it == Locale.ENGLISH.language) "en"
            else "en"
        }

        val response = api.departureCourse(
            DCRequest(
                lineKey = service.lineId,
                station = place.toSDName(),
                time = time,
                language = language,
                version = 53,
                filterType = ConnectionFilterMode.HVV_LISTED,
                direction = service.direction,
                serviceId = serviceId,
                segments = TimeRelation.ALL,
                showPath = false,
                coordinateType = CoordinateReferenceSystem._4326
            )
        )

        val courseElements = response.courseElements

        // An absent or empty course yields null instead of an empty DepartureCourse.
        if (courseElements.isNullOrEmpty()) {
            return null
        }

        // This is either true or null, never false, which is why later checks compare with `==
        // true`.
        val isCancelled: Boolean? = response.cancelled?.takeIf { it == true }

        // A stop is cancelled if the whole trip is, if it is the first element with fromCancelled
        // set, or if its fromCancelled and the previous element's toCancelled are both set. For
        // example, element 2 with fromCancelled and element 1 with toCancelled gives a cancelled
        // stop. Wrapping in listOf or emptyList drops elements that toCourseStop cannot convert.
        val in_courseElements = courseElements?.flatMapIndexed { index, it ->
            it.toCourseStop(
                context,
                false,
                courseElements.getOrNull(index-1)?.arrTime,
                isCancelled == true || (index == 0 && it.fromCancelled == true)
                        || (courseElements.getOrNull(index-1)?.let { previous ->
                    it.fromCancelled == true && previous.toCancelled == true
                } == true)
            )
                ?.let {
                listOf(it)
            } ?: emptyList()
        } ?: emptyList()

        // The last element is converted again as an arrival, using its own arrTime. It is
        // cancelled when the trip is, or when the last converted stop has toCancelled set.
        val last_courseElements: List<CourseStop> = listOfNotNull(
            courseElements.lastOrNull()?.let {
                it.toCourseStop(
                    context = context,
                    isArrival = true,
                    previousArr = it.arrTime,
                    cancelled = if (isCancelled == true) true else in_courseElements.lastOrNull()?.toCancelled == true
                )
            }
        )

        val dispCourseElements = buildList {
            addAll(in_courseElements)
            addAll(last_courseElements)
        }

        // The first and last non-cancelled stops are null when every stop is cancelled.
        return DepartureCourse(
            service,
            dispCourseElements,
            dispCourseElements.firstOrNull { !it.isCancelled },
            dispCourseElements.lastOrNull { !it.isCancelled },
            isCancelled == true
        )
    }
}
