/*
 * Deeplink that points at a route detail by one integer hash, stored as a single int in the
 * parcel.
 */
package de.zenbetro.info.navigation.deeplink

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import deeplink.DeeplinkParcelCreator

@Keep
data class RouteDetailDeeplink(
    val plannedDataHash: Int,
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(plannedDataHash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetailDeeplink> = DeeplinkParcelCreator(2)
    }
}
