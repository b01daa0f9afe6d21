package app.journey.search

import android.content.Context
import app.linecolor.AppConfig
import app.route.mode.IndividualRoute
import coroutine.bridge.CoordinateConverter
import de.zenbetro.privarel.model.IndividualRouteResponse
import de.zenbetro.privarel.model.SDName
import java.time.LocalDateTime

/** The starts or destinations of an individual route request that stand for this one location. */
fun SDName.toSearchKeys(): List<SDName> = listOf(this)

/**
 * The walking or cycling journeys of [individualRoute], timed from [departureTime] (the arrival
 * when [isArrival]) and shown at [timeStamp]; null when the response has no usable route.
 */
fun toIndividualRoutes(
    individualRoute: IndividualRouteResponse,
    context: Context,
    config: AppConfig,
    timeStamp: LocalDateTime,
    departureTime: LocalDateTime,
    isArrival: Boolean,
): List<IndividualRoute>? =
    CoordinateConverter.toJourney(individualRoute, context, config, timeStamp, departureTime, !isArrival)?.let { listOf(it) }
