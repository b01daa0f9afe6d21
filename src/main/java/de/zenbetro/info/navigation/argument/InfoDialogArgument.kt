/*
 * Carries the texts for a generic info dialog through a Parcel, in a fixed order that
 * ArgumentCreator must mirror.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator

@Keep
class InfoDialogArgument(
    val title: String,
    val message: String,
    val buttonText: String,
    val showCancelOption: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The three strings are written back to back, so their order is the only thing that tells
        // them apart when read.
        out.writeString(title)
        out.writeString(message)
        out.writeString(buttonText)
        // The optional cancel flag comes last as 1 or 0, and it defaults to false when not given.
        out.writeInt(if (showCancelOption) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoDialogArgument> = ArgumentCreator(7)
    }
}
