package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R

// Departures nearby when the location could not be determined for another reason: retry.
object LocationUnavailableOtherError : ErrorState(R.drawable.ic_error_far_away, null, R.string.common_current_location_error, R.string.common_try_again, R.drawable.ic_reload, 2) {
    @JvmField
    val CREATOR = ErrorStateCreator(2) as Parcelable.Creator<LocationUnavailableOtherError>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The marker int keeps the parcel layout that the creator reads.
        parcel.writeInt(1)
    }
}
