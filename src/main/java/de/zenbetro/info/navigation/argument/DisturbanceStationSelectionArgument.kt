/*
 * Carries a Line and a StationSequence together as a Parcelable. Both are nested Parcelables,
 * written one after the other, and CREATOR rebuilds the object by reading them back in the same
 * order.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.StationSequence
import app.parcel.Line

@Keep
internal class DisturbanceStationSelectionArgument(
    val line: Line,
    val stationSequence: StationSequence
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeParcelable(line, i)
        // stationSequence must come after line, because createFromParcel reads in that order.
        // Swapping either side alone would try to read a Line where a StationSequence is stored.
        out.writeParcelable(stationSequence, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisturbanceStationSelectionArgument> =
            object : Parcelable.Creator<DisturbanceStationSelectionArgument> {
                override fun createFromParcel(parcel: Parcel): DisturbanceStationSelectionArgument {
                    // Each read uses this class's loader and !!, so a null at either position
                    // throws NullPointerException.
                    return DisturbanceStationSelectionArgument(
                        line = parcel.readParcelable<Line>(
                            DisturbanceStationSelectionArgument::class.java.classLoader
                        )!!,
                        stationSequence = parcel.readParcelable<StationSequence>(
                            DisturbanceStationSelectionArgument::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<DisturbanceStationSelectionArgument?> = arrayOfNulls(size)
            }
    }
}
