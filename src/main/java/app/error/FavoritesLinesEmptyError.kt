/*
 * Singleton error state for an empty list of favourite lines: a title and a message, but no
 * illustration and no action. Parcelling writes only the int 1.
 */
package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.routeoptions.ParcelableFactory

object FavoritesLinesEmptyError : ErrorState(null, R.string.favorites_lines_empty_title, R.string.favorites_lines_empty_message, null, null, 25) {
    @JvmField
    val CREATOR = ParcelableFactory<FavoritesLinesEmptyError>(21)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
