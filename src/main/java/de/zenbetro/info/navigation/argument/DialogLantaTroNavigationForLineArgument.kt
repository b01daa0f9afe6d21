/*
 * Wraps one Line as a Parcelable for a dialog argument. writeToParcel stores the line with
 * writeParcelable, and CREATOR restores it from the same single entry.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.Line

@Keep
class DialogLantaTroNavigationForLineArgument(val line: Line) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeParcelable(line, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogLantaTroNavigationForLineArgument> =
            object : Parcelable.Creator<DialogLantaTroNavigationForLineArgument> {
                // The class loader of this class is used to resolve Line. The !! throws
                // NullPointerException if the stored line is null, so a parcel without a line
                // cannot produce this object.
                override fun createFromParcel(parcel: Parcel): DialogLantaTroNavigationForLineArgument {
                    return DialogLantaTroNavigationForLineArgument(
                        line = parcel.readParcelable<Line>(
                            DialogLantaTroNavigationForLineArgument::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<DialogLantaTroNavigationForLineArgument?> =
                    arrayOfNulls(size)
            }
    }

}
