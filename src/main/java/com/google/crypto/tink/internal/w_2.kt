package com.google.crypto.tink.internal

import android.os.Parcel
import kotlinx.datetime.LocalTime

/** Members that R8 merged under this name; callers use them as statics. */
@Suppress("ClassName")
object w_2 {
    /** Reads a time of day that DimenHelper.writeBlob wrote. */
    @JvmStatic
    fun w(parcel: Parcel): LocalTime = LocalTime.fromNanosecondOfDay(parcel.readLong())
}
