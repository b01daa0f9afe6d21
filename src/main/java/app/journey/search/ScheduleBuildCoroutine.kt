/*
 * Turns a route search response into a RouteOutcome. It reads the clock and one snapshot of
 * announcements. For some return codes it returns PreferenceAny; otherwise it parses the
 * schedules, merges them with the parts the caller passed in, and splits them by whether they
 * contain a footpath-type section. Without such schedules it may build a foot or bicycle
 * individual route from the response's individual track. Otherwise it returns a SuccessResult with
 * the next schedule and the paging cursors.
 */
package app.journey.search

import announcement.fetch.AnnouncementRepositoryImpl
import app.announcements.AnnouncementsResult
import app.clock.StepDefaults.createScheduleInfo
import app.clock.StepDefaults.toRouteSchedule
import app.places.LocationSource
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.parcel.Cable
import app.parcel.Walk
import app.route.mode.BicycleResult
import app.route.mode.FootResult
import app.route.mode.IndividualRoute
import app.route.mode.PreferenceAny.INSTANCE as PreferenceAny
import app.route.mode.PreferenceNone.INSTANCE as PreferenceNone
import app.route.mode.Route
import app.route.mode.RouteOutcome
import app.route.mode.SuccessResult
import app.transit.JourneyMode
import de.zenbetro.privarel.model.GRResponse
import de.zenbetro.info.repositories.repository.privarel.model.route.ContinuousSearch
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime

/**
 * Any caller-supplied nextSchedule, earlierSchedule or laterSchedule overrides the value derived
 * from the response. maxAlternatives only sets which indices are scanned for the next schedule.
 */
internal suspend fun PrivarelRepositoryImpl.buildRoute(
    response: GRResponse,
    requestTime: LocalDateTime,
    startPoint: LocationSource,
    endPoint: LocationSource,
    maxAlternatives: Int,
    viaRoadPart: List<Schedule>? = null,
    notViaRoadPart: List<Schedule>? = null,
    nextSchedule: Schedule? = null,
    earlierSchedule: ContinuousSearch? = null,
    laterSchedule: ContinuousSearch? = null,
    isDeparturePlan: Boolean
):RouteOutcome {

    // One timestamp is taken up front so every parse and time comparison below uses the same
    // current time.
    val currentTime = clock.toLocalDateTime()

    // first() suspends until the flow emits and then uses only that value. This call and the cast
    // run outside the try, so their failures reach the caller instead of becoming PreferenceNone.
    val announcements = (announcementRepository as AnnouncementRepositoryImpl).getAnnouncementFlow()
        .first()

    // The repository resolved the announcement infos against the day it loaded them.
    val announcementsInfo = (announcements as? AnnouncementsResult)?.announcements
        .orEmpty()
        .filterIsInstance<AnnouncementInfo>()

    try {
        // Branches on the enum position of the return code, not on the constant itself, so
        // reordering that enum changes which responses get parsed.
        return when(response.returnCode.ordinal) {

            // these return codes are not parsed into routes
            1, 2, 3, 4, 5 -> {
                PreferenceAny
            }

            else -> {
                // Real-time schedules win when present, and the planned ones are the fallback.
                val schedules = response.realtimeSchedules ?: response.schedules

                // Order is notViaRoadPart first, then parsed schedules, then viaRoadPart;
                // schedules that toRouteSchedule maps to null are dropped.
                val schedulesResult = notViaRoadPart.orEmpty().plus(
                    schedules.orEmpty()
                        .mapNotNull {schedule ->

                            schedule.toRouteSchedule(
                                context,
                                moshi,
                                config,
                                startPoint,
                                endPoint,
                                announcementsInfo,
                                isDeparturePlan,
                                currentTime
                            )
                        }
                        .plus(viaRoadPart.orEmpty())
                )

                // The first list holds schedules with at least one footpath-type section and is
                // the only one that reaches the SuccessResult. The other list is used only for the
                // individual-route fallback.
                val (schedulesResultWitchIndividualRoute, schedulesResultWithRoute) = schedulesResult.partition { schedule ->
                    schedule.sections.any { it.isFootpathType() }
                }

                if (schedulesResultWitchIndividualRoute.isEmpty()) {
                    // The fallback needs a schedule to take the duration and info from, and a
                    // known track length.
                    if (schedulesResultWithRoute.isNotEmpty() && response.individualTrack?.length != null) {

                        val length = response.individualTrack?.length ?: error("individualTrack.length must not be null")
                        val duration = schedulesResultWithRoute.first().duration

                        // Only the first remaining schedule supplies the duration and info.
                        val info = createScheduleInfo(schedulesResultWithRoute.first(), currentTime, emptySet())

                        // Track types other than FOOTPATH and BICYCLE, including null, fall back
                        // to PreferenceAny.
                        when(response.individualTrack?.type) {
                            JourneyMode.FOOTPATH -> FootResult(IndividualRoute(
                                length,
                                duration,
                                info,
                                Cable
                            ))

                            JourneyMode.BICYCLE -> BicycleResult( IndividualRoute(
                                length,
                                duration,
                                info,
                                Walk
                            ))

                            else -> PreferenceAny
                        }
                    } else {
                        PreferenceAny
                    }

                } else {
                    val nextScheduleParsed = if (nextSchedule != null) {
                        nextSchedule
                    } else {
                        run {
                            // Runs only when the request time is not before now, and skips the
                            // first maxAlternatives indices. With maxAlternatives 3 and six
                            // schedules, indices 3 to 5 are parsed in order. The first one whose
                            // start time is not before now is returned from run; otherwise the
                            // result is null.
                            schedules?.forEachIndexed { index, schedule ->
                                if ((requestTime.isEqual(currentTime) || requestTime.isAfter(currentTime)) && index >= maxAlternatives) {
                                    val parsed = schedule.toRouteSchedule(
                                        context,
                                        moshi,
                                        config,
                                        startPoint,
                                        endPoint,
                                        announcementsInfo,
                                        isDeparturePlan,
                                        currentTime
                                    )

                                    val time = parsed?.startTime
                                    if (time != null && (time.isEqual(currentTime) || time.isAfter(currentTime))) {
                                        return@run parsed
                                    }
                                }
                            }
                            null
                        }
                    }

                    // The paging cursors default to the search-before cursor of the first kept
                    // schedule and the search-after cursor of the last one.
                    val earlierSchedule =
                        if (earlierSchedule != null) earlierSchedule
                        else schedulesResultWitchIndividualRoute.firstOrNull()?.continuousSearchBefore

                    val laterSchedule =
                        if (laterSchedule != null) laterSchedule
                        else schedulesResultWitchIndividualRoute.lastOrNull()?.continuousSearchAfter

                    SuccessResult(Route(
                        schedulesResultWitchIndividualRoute,
                        nextScheduleParsed,
                        requestTime,
                        earlierSchedule,
                        laterSchedule
                    ))
                }
            }
        }

    } catch (tr: Throwable) {
        // Every throwable from the parsing, including coroutine cancellation, is logged at debug
        // level on the response and mapped to PreferenceNone.
        val level = LogPriority.DEBUG
        response.logcat(level) { tr.asLog() }
        return PreferenceNone
    }
}
