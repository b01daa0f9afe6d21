/*
 * One error object for empty subscription metadata: the unhelpful-error icon and its message, with
 * null where the other errors pass a try-again text and reload icon.
 */
package app.error

import android.os.Parcel
import android.os.Parcelable
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.routeoptions.ParcelableFactory

object AidaSubscriptionEmptyMetadataError : ErrorState(R.drawable.ic_error_unhelpful, null, R.string.error_aida_subscription_empty_metadata, null, null, 26) {
    @JvmField
    val CREATOR = ParcelableFactory<AidaSubscriptionEmptyMetadataError>(18)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }
}
