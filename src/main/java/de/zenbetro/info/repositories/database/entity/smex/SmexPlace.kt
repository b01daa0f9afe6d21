/*
 * Room row for the smex_place table, recording a Place picked under a search context, with a
 * timestamp and an optional user coordinate. It exposes the search context as its OptionProvider
 * option. Parcels are written field by field, and CREATOR comes from ParcelCreator(2). withPlace
 * produces a copy that differs only in place.
 */
package de.zenbetro.info.repositories.database.entity.smex

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.helpers.LabeledOption
import app.helpers.OptionProvider
import app.helpers.ParcelCreator
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate

@JsonClass(generateAdapter = true)
@Entity(tableName = "smex_place")
data class SmexPlace(
  @PrimaryKey(autoGenerate = true)
  @JvmField val uid: Int = 0,

  @JvmField val place: Place,

  @JvmField val epochMillis: Long,

  @JvmField val searchContext: LabeledOption,

  @JvmField val userCoordinate: Coordinate? = null
) : Parcelable, OptionProvider {
  override val option: LabeledOption get() = searchContext

  /** This row with [place] in place of its own; see the companion's withPlace. */
  fun withPlace(place: Place): SmexPlace = withPlace(this, place)

  override fun describeContents(): Int = 0

  /**
   * place goes inline through its own writeToParcel rather than writeParcelable, so no class name
   * precedes it. The reader must follow this field order exactly.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(uid)
    place.writeToParcel(out, flags)
    out.writeLong(epochMillis)
    out.writeParcelable(searchContext, flags)
    // The 0 or 1 flag tells the reader whether coordinate data follows.
    if (userCoordinate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      userCoordinate.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SmexPlace> = ParcelCreator(2)

    /**
     * Keeps the original uid, so the copy maps to the same primary key.
     */
    @JvmStatic
    fun withPlace(original: SmexPlace, place: Place): SmexPlace = SmexPlace(
      uid = original.uid,
      place = place,
      epochMillis = original.epochMillis,
      searchContext = original.searchContext,
      userCoordinate = original.userCoordinate,
    )
  }
}
