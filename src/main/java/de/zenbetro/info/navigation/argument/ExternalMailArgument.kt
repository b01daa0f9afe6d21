/*
 * Carries an address plus an optional subject and body as a Parcelable. As a data class it also
 * gets value-based equality and copy.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExternalMailArgument(
    val mail: String,
    val subject: String? = null,
    val body: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so subject and body can be stored as null.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(mail)
        out.writeString(subject)
        out.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalMailArgument> =
            object : Parcelable.Creator<ExternalMailArgument> {
                // mail is read with !!, so it must not be null. subject and body come back null
                // when they were written as null.
                override fun createFromParcel(parcel: Parcel): ExternalMailArgument {
                    return ExternalMailArgument(
                        mail = parcel.readString()!!,
                        subject = parcel.readString(),
                        body = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ExternalMailArgument?> = arrayOfNulls(size)
            }
    }
}
