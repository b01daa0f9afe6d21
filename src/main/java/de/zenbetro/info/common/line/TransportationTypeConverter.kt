/*
 * Maps numeric transport-type ids to TransportType objects and back, one mapping shared by Moshi
 * JSON, Room columns and SQLDelight columns. Reading always goes through from(), which decode()
 * reuses; writing takes the type's own id in to() and encode().
 */
package de.zenbetro.info.common.line

import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.sqldelight.ColumnAdapter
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
import app.parcel.ConstantRecord
import app.parcel.FastTrain
import app.parcel.ExtraFastTrain
import app.parcel.Transfer
import app.parcel.TransportType
import app.parcel.UBahn
import app.parcel.Unknown
import app.parcel.Walk

class TransportationTypeConverter : ColumnAdapter<TransportType, Long> {
    /**
     * A null or an id without a branch, such as 1 or 13, falls to else: from(6L) gives UBahn,
     * while from(13L) and from(null) give Unknown.
     */
    @FromJson
    @TypeConverter
    fun from(value: Long?): TransportType = when (value) {
        2L -> ExpressBus
        3L -> Bus
        4L -> NightBus
        5L -> DemandTaxi
        6L -> UBahn
        7L -> SBahn
        8L -> RegionalExpress
        9L -> ConstantRecord
        10L -> AknRail
        11L -> Ferry
        12L -> Regional
        14L -> Cable
        15L -> Bicycle
        16L -> Transfer
        17L -> Walk
        18L -> FastTrain
        19L -> ExtraFastTrain
        else -> Unknown
    }

    /** Writes the type's id, which from() reads back. */
    @ToJson
    @TypeConverter
    fun to(value: TransportType?) = value?.id

    /** The line store keeps the same ids (Line.lineTransportationType). */
    override fun decode(databaseValue: Long): TransportType = from(databaseValue)

    /**
     * Unlike to(), takes a non-null type and so always returns a Long.
     */
    override fun encode(value: TransportType): Long = value.id
}
