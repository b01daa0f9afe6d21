/*
 * Holds one tariff region for Moshi and Parcel transfer. writeToParcel and createFromParcel must
 * handle regionType, regions and the raw string in the same order.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.lorrezo.ModeParcelable

@JsonClass(generateAdapter = true)
data class TariffRegion(
    val regionType: ModeParcelable,
    val regions: List<String>,
    val privarelTariffRegionJson: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the value's class name with its data, so the reader needs a class
        // loader that can find that class.
        dest.writeParcelable(regionType, flags)
        dest.writeStringList(regions)
        dest.writeString(privarelTariffRegionJson)
    }

    companion object CREATOR : Parcelable.Creator<TariffRegion> {
        /**
         * Uses the deprecated loader-only readParcelable overload, hence the suppression; any null
         * read back fails with IllegalArgumentException from requireNotNull.
         */
        override fun createFromParcel(parcel: Parcel): TariffRegion =
            TariffRegion(
                @Suppress("DEPRECATION") requireNotNull(
                    parcel.readParcelable<ModeParcelable>(ModeParcelable::class.java.classLoader)),
                requireNotNull(parcel.createStringArrayList()),
                requireNotNull(parcel.readString()))

        override fun newArray(size: Int): Array<TariffRegion?> = arrayOfNulls(size)
    }
}
