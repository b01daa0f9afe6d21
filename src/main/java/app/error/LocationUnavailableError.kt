package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R

// Departures nearby without location access: the action leads to the settings (mask 18: no title, no action icon).
object LocationUnavailableError : ErrorState(R.drawable.ic_error_far_away, null, R.string.home_info_permission, R.string.common_settings, null, 18) {
    @JvmField
    val CREATOR = ErrorStateCreator(1) as Parcelable.Creator<LocationUnavailableError>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The marker int keeps the parcel layout that the creator reads.
        parcel.writeInt(1)
    }
}
