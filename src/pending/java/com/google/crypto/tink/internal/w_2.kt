package com.google.crypto.tink.internal

import android.os.Parcel
import app.route.mode.RouteOption
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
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
}
