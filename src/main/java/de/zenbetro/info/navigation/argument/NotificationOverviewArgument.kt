/*
 * Passes the page a notification overview should start on, as one nested Parcelable read back by
 * ArgumentCreator.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator
import app.alarm3.SimpleArgument

@Keep
class NotificationOverviewArgument(val initialPage: SimpleArgument) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only field, so the parcel holds just this SimpleArgument along with its class
        // marker.
        out.writeParcelable(initialPage, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationOverviewArgument> = ArgumentCreator(13)
    }
}
