/*
 * Singleton error state for a general departure failure: general illustration, no title, its
 * message and a try-again action with a reload icon. Parcelling writes only the int 1.
 */
package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R

object DepartureGeneralError : ErrorState(R.drawable.ic_error_general, null, R.string.error_departure_general, R.string.common_try_again, R.drawable.ic_reload, 2) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR = ErrorStateCreator(0) as Parcelable.Creator<DepartureGeneralError>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
