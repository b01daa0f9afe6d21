/*
 * Singleton error state for a line search without results: search illustration and message, no
 * title and no action. Parcelling writes only the int 1.
 */
package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.routeoptions.ParcelableFactory

object LineSearchEmptyError : ErrorState(R.drawable.ic_error_search, null, R.string.error_line_search_empty, null, null, 26) {
    @JvmField
    val CREATOR = ParcelableFactory<LineSearchEmptyError>(20)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
