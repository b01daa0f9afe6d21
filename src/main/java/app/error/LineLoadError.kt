package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R

// The lines that failed to load for a reason other than the server's answer: retry.
object LineLoadError : ErrorState(R.drawable.ic_error_general, null, R.string.error_general, R.string.common_try_again, R.drawable.ic_reload, 2) {
    @JvmField
    val CREATOR = ErrorStateCreator(4) as Parcelable.Creator<LineLoadError>

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The marker int keeps the parcel layout that the creator reads.
        parcel.writeInt(1)
    }
}
