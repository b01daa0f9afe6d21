/*
 * Carries one flag for the favorites overview screen across a Parcel, reading back through the
 * shared ArgumentCreator.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator

@Keep
data class FavoritesOverviewArgument(
    val showFavoriteLines: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoritesOverviewArgument> = ArgumentCreator(5)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag goes out as an int, 1 for true and 0 for false, which the reading side must
        // decode the same way.
        out.writeInt(if (showFavoriteLines) 1 else 0)
    }
}
