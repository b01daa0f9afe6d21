/*
 * Carries a subscription id and a product name as a Parcelable, using the same two-string order as
 * AidaSubscriptionDetailArgument. The class is internal, so it is visible only inside its module.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal class QualeVexArgument(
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
        val CREATOR: Parcelable.Creator<QualeVexArgument> =
            object : Parcelable.Creator<QualeVexArgument> {
                override fun createFromParcel(parcel: Parcel): QualeVexArgument {
                    // Strings are read in write order, and the !! on each read throws if a null
                    // was stored.
                    return QualeVexArgument(
                        subscriptionId = parcel.readString()!!,
                        productName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<QualeVexArgument?> = arrayOfNulls(size)
            }
    }
}
