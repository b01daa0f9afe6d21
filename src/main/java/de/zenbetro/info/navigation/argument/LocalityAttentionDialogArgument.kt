/*
 * Wraps a location source and a deletion flag for a locality dialog, writing both to a Parcel for
 * ArgumentCreator to restore.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator
import app.places.LocationSource

@Keep
data class LocalityAttentionDialogArgument(
    val locality: LocationSource,
    val allowDeletionToEdit: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // LocationSource has to be Parcelable, and its class is recorded along with it.
        out.writeParcelable(locality, flags)
        // The flag is stored as 1 or 0 after the locality and defaults to false.
        out.writeInt(if (allowDeletionToEdit) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalityAttentionDialogArgument> = ArgumentCreator(12)
    }
}
