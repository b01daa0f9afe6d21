/*
 * Holds one computed route schedule with its stored wait durations, flags and tariff, and can be
 * read through Moshi and passed as an Android Parcelable. buildTitle turns the wait before the
 * schedule starts into a localized headline. When given a lastScheduleStart, it measures waits
 * from that time to realtime departures in the first sections; otherwise it uses the stored
 * durations. buildSegments turns the sections into a realtime update request, with one leg per
 * usable section. The other helpers pick the flag with the highest priority, find unreachable
 * sections and hash the order of sections.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.penalty.toZonedTime
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo
import durations.toMinutesInt
import app.compose.util.formatLocalizedDateTime
import app.journey.serializers.PublicTransportLeg
import app.journey.serializers.RealtimeUpdateRequest
import app.journey.serializers.TransportType
import app.journey.serializers.TripLine
import app.journey.serializers.TripPointRequest
import app.journey.serializers.TripRequestIndividual
import kotlinx.parcelize.Parcelize
import routing.Flag
import strings.getFormatted
import strings.resourceString
import kotlinx.datetime.toKotlinInstant
import app.parcel.Bicycle
import app.parcel.BusBase
import app.parcel.Cable
import app.parcel.Ferry
import app.parcel.NamedTransportType
import app.parcel.Transfer
import app.parcel.TransportTypeBase
import app.parcel.Unknown
import app.parcel.Walk
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.FormatStyle
import java.util.concurrent.TimeUnit

/**
 * The three nullable durations and startAt are the stored values that buildTitle uses when no
 * lastScheduleStart is given, and lastUpdateTime is kept alongside them.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ScheduleInfo(
    val schedule: Schedule,
    val durationUntilStartWalking: Duration?,
    val durationUntilStartCycling: Duration?,
    val durationUntilVehicleDeparture: Duration?,
    val startAt: LocalDateTime?,
    val firstStationSection: Section?,
    val flags: Set<Flag>,
    val lastUpdateTime: LocalDateTime,
    val tariffInfo: TariffInfo?,
) : Parcelable {

    /**
     * Returns null when flags is empty; on equal priorities maxByOrNull keeps the first flag in
     * the set's iteration order.
     */
    fun findHighestFlag() = flags.maxByOrNull { it.priority }

    // Hash over each section's line name and the keys of its start and destination
    fun hashCodeOfSections(): Int =
        schedule.sections.map { listOf(it.line.name, it.start.computePlaceKey(), it.dest.computePlaceKey()) }.flatten().hashCode()

    /**
     * The result depends on the first non-negative wait among startWalking, startCycling and
     * departure, and on which of them supplied it.
     */
    fun buildTitle(
        context: Context,
        lastScheduleStart: LocalDateTime?,
        hideDuration: Boolean,
        showDateWhenUnreachable: Boolean
    ): String {
        // This is only measured when the very first section has a Cable transport type and a
        // realtime departure; otherwise it is null.
        val startWalking = if (lastScheduleStart != null) {
            schedule.sections.firstOrNull()?.takeIf {
                it.line.transportationType is Cable
            }?.start?.realtimeDepartureDateTime?.let {
                Duration.between(lastScheduleStart, it)
            }
        } else {
            durationUntilStartWalking
        }
        // This is only measured when the first section has a Walk transport type, using the same
        // rule as startWalking.
        val startCycling = if (lastScheduleStart != null) {
            schedule.sections.firstOrNull()?.takeIf {
                it.line.transportationType is Walk
            }?.start?.realtimeDepartureDateTime?.let {
                Duration.between(lastScheduleStart, it)
            }
        } else {
            durationUntilStartCycling
        }
        // Unlike the two values above, this takes the first section of any position whose type is
        // a NamedTransportType.
        val departure = if (lastScheduleStart != null) {
            schedule.sections.firstOrNull {
                it.line.transportationType is NamedTransportType
            }?.start?.realtimeDepartureDateTime?.let {
                Duration.between(lastScheduleStart, it)
            }
        } else {
            durationUntilVehicleDeparture
        }
        // Negative walking or cycling waits are skipped, but a negative departure is kept. For
        // example, walking -3, cycling null and departure 7 give 7; walking -3 and departure -2
        // give -2, which leads to the unreachable branches.
        val relevantDuration = (
                startWalking?.toMinutesInt()?.takeIf { it >= 0 }
                    ?: startCycling?.toMinutesInt()?.takeIf { it >= 0 }
                    ?: departure?.toMinutesInt()
                )
        // These flags use the same non-negative test as above, so at most one of walking or
        // cycling can have supplied relevantDuration, and walking takes precedence.
        val isWalking = startWalking != null && startWalking.toMinutesInt() >= 0
        val isCycling = startCycling != null && startCycling.toMinutesInt() >= 0
        return if (relevantDuration != null && relevantDuration >= 0) {
            when {
                // Under one minute, the "now" text is shown no matter what hideDuration says.
                relevantDuration < 1 -> {
                    when {
                        isWalking -> resourceString(R.string.route_schedule_title_foothpath_now, context)
                        isCycling -> resourceString(R.string.route_schedule_title_bicycle_now, context)
                        else -> resourceString(R.string.route_schedule_title_station_now, context)
                    }
                }

                // Even with hideDuration set, walking and cycling keep their soon and later texts;
                // only the station case falls through to the arriving text below.
                !hideDuration || isWalking || isCycling -> {
                    when {
                        // Below 10 minutes the count of minutes is shown; from 10 minutes up, the
                        // clock time from startAt is shown instead of a count.
                        relevantDuration < 10 -> {
                            when {
                                isWalking -> context.getFormatted(
                                    R.string.route_schedule_title_foothpath_soon,
                                    relevantDuration.toString()
                                )

                                isCycling -> context.getFormatted(
                                    R.string.route_schedule_title_bicycle_soon,
                                    relevantDuration.toString()
                                )

                                else -> context.getFormatted(
                                    R.string.route_schedule_title_station_soon,
                                    relevantDuration.toString()
                                )
                            }
                        }

                        else -> {
                            when {
                                isWalking -> context.getFormatted(
                                    R.string.route_schedule_title_foothpath_later,
                                    startAt?.formatLocalizedDateTime(
                                        context, null, FormatStyle.SHORT
                                    )
                                )

                                isCycling -> context.getFormatted(
                                    R.string.route_schedule_title_bicycle_later,
                                    startAt?.formatLocalizedDateTime(
                                        context, null, FormatStyle.SHORT
                                    )
                                )

                                else -> context.getFormatted(
                                    R.string.route_schedule_title_station_later,
                                    startAt?.formatLocalizedDateTime(
                                        context, null, FormatStyle.SHORT
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Splits the minutes into hours and the remainder, for example 135 gives 2
                    // hours and 15 minutes. When the value is under 60, such as 45, only the
                    // minutes string is used.
                    val hours = TimeUnit.MINUTES.toHours(relevantDuration.toLong())
                    val time = when {
                        hours > 0 -> {
                            val minutes = relevantDuration - TimeUnit.HOURS.toMinutes(hours)
                            context.getFormatted(
                                R.string.common_time_hours_minutes,
                                hours.toString(),
                                minutes.toString()
                            )
                        }

                        else -> context.getFormatted(
                            R.string.common_time_minutes, relevantDuration.toString()
                        )
                    }
                    // Both forms of time are wrapped in the same arriving text.
                    context.getFormatted(
                        R.string.route_schedule_title_station_arriving, time
                    )
                }
            }
        } else if (!showDateWhenUnreachable) {
            // When no usable wait exists and showDateWhenUnreachable is false, the plain
            // unreachable text is returned without any time.
            resourceString(R.string.route_schedule_title_unreachable, context)
        } else {
            // This compares the start of lastScheduleStart's day with the schedule's start time,
            // and a null lastScheduleStart counts as false.
            val isLaterDay =
                lastScheduleStart?.toLocalDate()?.atStartOfDay()?.isAfter(schedule.startTime) == true
            // The date is only added when the schedule started before the given day
            val time = buildList {
                // The first call passes a null second argument and the second call passes a null
                // third argument, so the two entries use different formats of the same start time,
                // joined by joinToString's default separator.
                add(schedule.startTime.formatLocalizedDateTime(context, null, FormatStyle.SHORT))
                if (isLaterDay) {
                    add(schedule.startTime.formatLocalizedDateTime(context, FormatStyle.SHORT, null))
                }
            }.joinToString()
            // The first section decides which text is used; a schedule with no sections gets the
            // line variant.
            when (schedule.sections.firstOrNull()?.isPlatformType() == true) {
                true -> context.getFormatted(R.string.route_schedule_title_unreachable_footpath, time)
                false -> context.getFormatted(R.string.route_schedule_title_unreachable_line, time)
            }
        }
    }

    /**
     * This is false for a schedule with no sections and true as soon as any section carries
     * UNREACHABLE.
     */
    fun hasUnreachableSection(): Boolean =
        schedule.sections.any { it.realtimeUpdateFlags.contains(RealtimeUpdateFlag.UNREACHABLE) }

    /**
     * A section is dropped, not failed, when its planned departure, its planned arrival or either
     * trip location is missing. The request can therefore hold fewer legs than there are sections,
     * or none at all.
     */
    fun buildSegments(): RealtimeUpdateRequest {
        return RealtimeUpdateRequest(
            "HVV",
            schedule.sections.mapNotNull { section ->
                val start = section.start.plannedDepartureDateTime?.toZonedTime()?.toInstant()
                    ?: return@mapNotNull null
                // Planned times are used here, not realtime ones, and each is converted to an
                // Instant through the zoned time.
                val dest = section.dest.plannedArrivalDateTime?.toZonedTime()?.toInstant()
                    ?: return@mapNotNull null
                // Each point pairs the location with the planned instant of its own end of the
                // section.
                val startPointRequest = section.start.toTripLocation()?.let {
                    TripPointRequest(
                        it,
                        start.toKotlinInstant(),
                    )
                } ?: return@mapNotNull null
                // The destination point is built in the same way, using the arrival instant.
                val destPointRequest = section.dest.toTripLocation()?.let {
                    TripPointRequest(
                        it,
                        dest.toKotlinInstant(),
                    )
                } ?: return@mapNotNull null
                // This `when` is the lambda's value: the transport types are Java classes, not
                // sealed for Kotlin, so it needs its else (without it each leg would be Unit).
                when (section.line.transportationType) {
                    is TransportTypeBase -> PublicTransportLeg(
                        startPointRequest,
                        destPointRequest,
                        TransportType.TRAIN,
                        TripLine(
                            section.line.lineKey,
                            section.line.name,
                        )
                    )

                    is Ferry -> PublicTransportLeg(
                        startPointRequest,
                        destPointRequest,
                        TransportType.SHIP,
                        TripLine(
                            section.line.lineKey,
                            section.line.name,
                        )
                    )

                    is BusBase -> PublicTransportLeg(
                        startPointRequest,
                        destPointRequest,
                        TransportType.BUS,
                        TripLine(
                            section.line.lineKey,
                            section.line.name,
                        )
                    )

                    is Transfer -> TripRequestIndividual(
                        startPointRequest,
                        destPointRequest,
                        TransportType.CHANGE_SAME_PLATFORM,
                    )

                    is Cable -> TripRequestIndividual(startPointRequest, destPointRequest, TransportType.FOOTPATH)
                    is Bicycle -> TripRequestIndividual(startPointRequest, destPointRequest, TransportType.CHANGE)
                    is Walk -> TripRequestIndividual(startPointRequest, destPointRequest, TransportType.BICYCLE)
                    is Unknown -> null
                    else -> null
                }
            }
        )
    }
}
