package de.zenbetro.info.repositories.database.entity.penalty

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.database5.EntityCreator
import app.route.mode.RouteOption

@JsonClass(generateAdapter = true)
@Entity(tableName = "penalty")
data class DatabasePenalty(
  @PrimaryKey(autoGenerate = true)
  @JvmField val uid: Int = 0,

  @JvmField val penalty: RouteOption?
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes uid first and then penalty, so whatever reads this parcel has to read them back in the
   * same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(uid)
    out.writeParcelable(penalty, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DatabasePenalty> = EntityCreator(23)
  }
}
