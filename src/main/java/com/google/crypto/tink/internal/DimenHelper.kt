package com.google.crypto.tink.internal

import android.os.Parcel
import kotlinx.datetime.LocalTime

/** Members that R8 merged under this name; callers use them as statics. */
object DimenHelper {
    /** Writes a time of day to a parcel as its nanosecond of the day; w_2.w reads it back. */
    @JvmStatic
    fun writeBlob(time: LocalTime, parcel: Parcel) {
        parcel.writeLong(time.toNanosecondOfDay())
    }
}
