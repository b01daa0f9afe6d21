/*
 * Holds a transit service that is stored as a Room row in table "service" with a generated key,
 * marked for a generated Moshi adapter and made Parcelable through the shared EntityCreator.
 * origin, direction and directionId may be null, and the parcel format keeps each null distinct
 * from a value.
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

@Entity(
    tableName = "service"
)
@JsonClass(generateAdapter = true)
data class Service(
    @PrimaryKey(
        autoGenerate = true
    )
    val uid: Int = 0,
    override val name: String,
    override val transportationType: TransportType,
    override val lineId: String = "",
    override val lineKey: String = "",
    val origin: String?,
    val direction: String?,
    val directionId: Int?,
    override val color: Int = -16_777_216
): Line, Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * The order differs from FavoriteLine: transportationType comes before lineId and lineKey, and
     * a reader must follow this order. Parcel.writeString accepts null for origin and direction.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeString(name)
        dest.writeParcelable(transportationType, flags)
        dest.writeString(lineId)
        dest.writeString(lineKey)
        dest.writeString(origin)
        dest.writeString(direction)
        // Presence flag, followed by the value when present
        val directionId = directionId
        if (directionId == null) {
            // Example: a null directionId writes only 0, while directionId 7 writes 1 then 7, so a
            // reader takes the next int only after reading 1.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(directionId)
        }
        dest.writeInt(color)
    }
    
    companion object {
        // Shared creator class, selected by index
        @kotlin.jvm.JvmField
        val CREATOR = EntityCreator<Service>(5)
    }
}
