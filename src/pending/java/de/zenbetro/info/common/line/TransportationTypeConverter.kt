package de.zenbetro.info.common.line

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.parcel.AknRail
import app.parcel.Bicycle
import app.parcel.Bus
import app.parcel.Cable
import app.parcel.DemandTaxi
import app.parcel.ExpressBus
import app.parcel.Ferry
import app.parcel.NightBus
import app.parcel.Regional
import app.parcel.RegionalExpress
import app.parcel.SBahn
import transport.Train
import app.parcel.Transfer
import app.parcel.TransportType
import app.parcel.UBahn
import app.parcel.Unknown
import app.parcel.Walk

class TransportationTypeConverter {
    @FromJson
    @TypeConverter
    fun from(value: Long?): TransportType = when (value) {
        2L -> Ferry
        3L -> UBahn
        4L -> SBahn
        5L -> Bus
        6L -> NightBus
        7L -> Train
        8L -> Regional
        9L -> AknRail
        10L -> Cable
        11L -> RegionalExpress
        12L -> ExpressBus
        14L -> DemandTaxi
        15L -> Bicycle
        16L -> Transfer
        17L -> Walk
        else -> Unknown
    }

    /**
     * Reading back what this writes gives the same type only when that type's id is listed in
     * from().
     */
    @ToJson
    @TypeConverter
    fun to(value: TransportType?) = value?.id
}
