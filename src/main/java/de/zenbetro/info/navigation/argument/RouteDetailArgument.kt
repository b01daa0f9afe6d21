/*
 * Holds a chosen schedule and its search settings for the route detail screen. Moshi can turn it
 * into JSON, and it can also go into a Parcel field by field for ArgumentCreator to read back in
 * the same order.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.alarm3.ArgumentCreator
import app.routeoptions.RouteOption

import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

/**
 * Moshi generates a JSON adapter for this class, so every property type must also be supported by
 * Moshi.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RouteDetailArgument(
    val scheduleInfo: ScheduleInfo,
    val searchVia: Place?,
    val searchDateTimeIsDeparture: Boolean,
    val routeOptions: Set<RouteOption>,
    val scrollToCurrentStep: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(scheduleInfo, flags)
        // searchVia may be null; writeParcelable then writes a null marker.
        out.writeParcelable(searchVia, flags)
        out.writeInt(if (searchDateTimeIsDeparture) 1 else 0)

        // The set is written as its size followed by its entries, so two options write the int 2
        // and then two parcelables in the set's iteration order.
        out.writeInt(routeOptions.size)
        routeOptions.forEach { out.writeParcelable(it, flags) }

        // Written last, after the variable-length options.
        out.writeInt(if (scrollToCurrentStep) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDetailArgument> = ArgumentCreator(14)
    }
}
