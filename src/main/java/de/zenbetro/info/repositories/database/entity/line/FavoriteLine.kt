/*
 * Holds a favorite transit line that is stored as a Room row in table "line", converted to JSON by
 * a generated Moshi adapter and passed between Android components as a Parcelable. rank exposes
 * sortIndex for ranking.
 */
package de.zenbetro.info.repositories.database.entity.line

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.database5.EntityCreator
import app.parcel.Line
import app.parcel.TransportType
import app.model.ranking.RankedItem

@Entity(
    tableName = "line"
)
@JsonClass(generateAdapter = true)
data class FavoriteLine(
    @PrimaryKey(
        autoGenerate = true
    )
    var uid: Int = 0,
    override val name: String,
    override val lineId: String = "",
    override val lineKey: String = "",
    override val transportationType: TransportType,
    override val color: Int,
    val sortIndex: Int = Integer.MAX_VALUE
): Line, RankedItem, Parcelable {
    
    /**
     * Copies the Line fields from any Line; uid 0 lets Room generate the key on insert, and
     * sortIndex Integer.MAX_VALUE gives the largest possible rank.
     */
    constructor(line: Line) : this(
        uid = 0,
        name = line.name,
        lineId = line.lineId,
        lineKey = line.lineKey,
        transportationType = line.transportationType,
        color = line.color,
        sortIndex = Integer.MAX_VALUE
    )
    
    override val rank: Int get() {
        return sortIndex
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * A reader of this parcel must take the values back in exactly this order: uid, name, lineId,
     * lineKey, transportationType, color, sortIndex.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeString(name)
        dest.writeString(lineId)
        dest.writeString(lineKey)
        dest.writeParcelable(transportationType, flags)
        dest.writeInt(color)
        dest.writeInt(sortIndex)
    }
    
    companion object {
        // Shared creator class, selected by index
        @kotlin.jvm.JvmField
        val CREATOR = EntityCreator<FavoriteLine>(4)
    }
}
