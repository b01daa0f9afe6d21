/*
 * Holds the five optional values of a subscription deeplink and writes them into an Android Parcel
 * so the object can travel between components. isValid reports whether every value arrived.
 */
package de.zenbetro.info.navigation.deeplink

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.ArgumentCreator
import java.time.LocalDateTime

@Keep
class AddAidaSubscriptionDeeplink(
    val productName: String?,
    val productArea: String?,
    val validUntil: LocalDateTime?,
    val subscriptionId: String?,
    val token: String?,
) : Parcelable {
    fun isValid(): Boolean {
        // Returns false as soon as any one of the five fields is null.
        return productName != null && productArea != null && validUntil != null && subscriptionId != null && token != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productArea)
        // LocalDateTime is not Parcelable, so the timestamp goes through Java serialization. Any
        // reader must consume the values in this same field order.
        parcel.writeSerializable(validUntil)
        parcel.writeString(subscriptionId)
        parcel.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAidaSubscriptionDeeplink> = ArgumentCreator(29)
    }
}
