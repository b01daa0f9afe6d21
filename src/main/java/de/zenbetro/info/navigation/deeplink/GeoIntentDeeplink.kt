/*
 * Parcelable deeplink carrying a single destination LocationSource, written as a nested
 * parcelable.
 */
package de.zenbetro.info.navigation.deeplink

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.places.LocationSource
import deeplink.DeeplinkParcelCreator

@Keep
class GeoIntentDeeplink(
    val dest: LocationSource
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The caller's flags are passed on, so the nested object is written under the same write
        // rules.
        parcel.writeParcelable(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoIntentDeeplink> = DeeplinkParcelCreator(1)
    }
}
