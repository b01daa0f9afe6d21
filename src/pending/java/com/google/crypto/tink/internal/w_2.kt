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
    @JvmStatic
    fun S0(option: app.routeoptions.RouteOption): RouteOption =
        Penalty.Converter.OPTIONS.first { it.toModel() == option }
}
