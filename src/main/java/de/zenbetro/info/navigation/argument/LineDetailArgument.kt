/*
 * Bundles a service together with a travel section so a line detail screen can be opened with it.
 * Fields are written to a Parcel in declaration order, and ArgumentCreator has to read them in
 * that same order. The nullable id and destination fields each carry their own way of marking
 * absence.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator

import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place

import java.time.LocalDateTime

@Keep
class LineDetailArgument(
    val service: Service,
    val serviceId: Int?,
    val sectionStartStation: Place,
    val sectionStartDepartureTime: LocalDateTime,
    val sectionDestinationStation: Place? = null,
    val sectionDestinationArrivalTime: LocalDateTime? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(service, flags)
        // Presence flag followed by the value; a single 0 marks a missing id
        if (serviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, serviceId 42 writes the ints 1 then 42, while null writes only 0.
            out.writeInt(serviceId)
        }
        out.writeParcelable(sectionStartStation, flags)
        // LocalDateTime is Serializable, so it goes through Java serialization rather than a
        // parcelable form.
        out.writeSerializable(sectionStartDepartureTime)

        // A null destination is accepted here: writeParcelable writes a null marker in its place.
        out.writeParcelable(sectionDestinationStation, flags)
        // A null arrival time likewise writes a null marker, so both optional fields always take
        // up a slot.
        out.writeSerializable(sectionDestinationArrivalTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineDetailArgument> = ArgumentCreator(11)
    }
}
