package com.google.crypto.tink.internal

import android.os.Parcel
import app.route.mode.RouteOption
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalTime

/** Members that R8 merged under this name; callers use them as statics. */
@Suppress("ClassName")
object w_2 {
    /** Reads a time of day that DimenHelper.writeBlob wrote. */
    @JvmStatic
    fun w(parcel: Parcel): LocalTime = LocalTime.fromNanosecondOfDay(parcel.readLong())

    /** The route option whose model is [option]: the inverse of RouteOption.toModel. */
    /**
     * [value] mapped linearly from [from] onto [to]: 0.05 in 0..0.1 gives 0.5 in 0..1, and 0.5 in
     * 0..1 gives 0.55 in 1..0.1 (a target range may run downwards).
     */
    @JvmStatic
    fun h(value: Float, from: ClosedFloatingPointRange<Float>, to: ClosedFloatingPointRange<Float>): Float =
        to.start + (value - from.start) / (from.endInclusive - from.start) * (to.endInclusive - to.start)

    @JvmStatic
    fun S0(option: app.routeoptions.RouteOption): RouteOption =
        Penalty.Converter.OPTIONS.first { it.toModel() == option }
    /**
     * Minute ticks for screens that show times relative to now: each emission is the number of
     * whole minutes of the clock that passed since the previous one (at least 1, more after the
     * device slept). With [alignToMinute] the ticks fall on the clock's minute starts; otherwise
     * one minute after another from the start of collection.
     */
    @JvmStatic
    fun B0(alignToMinute: Boolean): Flow<Long> = flow {
        var lastMinute = System.currentTimeMillis() / MINUTE_MILLIS
        while (true) {
            val now = System.currentTimeMillis()
            delay(if (alignToMinute) MINUTE_MILLIS - now % MINUTE_MILLIS else MINUTE_MILLIS)
            val minute = System.currentTimeMillis() / MINUTE_MILLIS
            emit((minute - lastMinute).coerceAtLeast(1L))
            lastMinute = minute
        }
    }

    private const val MINUTE_MILLIS = 60_000L
}
