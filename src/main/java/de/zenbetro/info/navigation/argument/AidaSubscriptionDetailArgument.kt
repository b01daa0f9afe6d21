/*
 * Carries a subscription id and a product name as a Parcelable. writeToParcel writes the two
 * strings in a fixed order, and CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class AidaSubscriptionDetailArgument(
    val subscriptionId: String,
    val productName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(subscriptionId)
        out.writeString(productName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AidaSubscriptionDetailArgument> =
            object : Parcelable.Creator<AidaSubscriptionDetailArgument> {
                override fun createFromParcel(parcel: Parcel): AidaSubscriptionDetailArgument {
                    // Reads follow write order: first subscriptionId, then productName. The !! on
                    // each read throws NullPointerException if a null string was stored.
                    return AidaSubscriptionDetailArgument(
                        subscriptionId = parcel.readString()!!,
                        productName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AidaSubscriptionDetailArgument?> = arrayOfNulls(size)
            }

    }

}
