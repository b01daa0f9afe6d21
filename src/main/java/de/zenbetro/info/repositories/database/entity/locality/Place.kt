package de.zenbetro.info.repositories.database.entity.locality

import android.net.Uri
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.parcelize.Parcelize
import app.parcel.NamedTransportType
import app.places.AddressType
import app.places.Contact
import app.places.FavoriteType
import app.places.LocationChange
import app.places.LocationSource
import app.places.NoneState
import app.places.OtherFavorite
import app.places.PlaceType
import app.model.ranking.RankedItem

/**
 * A stored place in the database
 *
 * @property uid The unqiue identifier
 * @property name The raw name of the place
 * @property city The corresponding city name
 * @property combinedName [name] and [city] combined into one name
 * @property favoriteName A name given to the place, which may equal [fullName] or [name]
 * @property fullName A verbose name of the place
 * @property privarelId The privarel-specific identifier
 * @property globalId A global identifier
 * @property coordinate The [Coordinate] that defines the place
 * @property transportTypes Available lines and transport types
 * @property attentionType An interim state for the place, for UI updates. It is not stored in the database
 */
@Parcelize @Entity(tableName = "place") @JsonClass(generateAdapter = true)
data class Place(
   @PrimaryKey(true) @JvmField val uid: Int = 0,
   @JvmField val name: String? = null,
   @JvmField val city: String? = null,
   @JvmField val combinedName: String? = null,
   @JvmField val favoriteName: String? = null,
   @JvmField val fullName: String? = null,
   @JvmField val privarelId: String = "",
   @JvmField val globalId: String? = null,
   @JvmField val coordinate: Coordinate? = null,
   @JvmField val transportTypes: List<NamedTransportType>? = null,
   @JvmField val transportationTypeUri: Uri? = null,
   @JvmField val placeType: PlaceType? = null,
   @JvmField val favoriteType: FavoriteType = OtherFavorite,
   @JvmField val distance: Int? = null,
   @JvmField val time: Int? = null,
   @JvmField val sortIndex: Int = Int.MAX_VALUE,
   @Ignore @Transient @JvmField val attentionType: LocationChange = NoneState
) : RankedItem, Parcelable, LocationSource {

   /** Creates a place without an interim [attentionType] */
   constructor(
      uid: Int = 0,
      name: String? = null,
      city: String? = null,
      combinedName: String? = null,
      favoriteName: String? = null,
      fullName: String? = null,
      privarelId: String,
      globalId: String? = null,
      coordinate: Coordinate? = null,
      transportTypes: List<NamedTransportType>? = null,
      transportationTypeUri: Uri? = null,
      placeType: PlaceType? = null,
      favoriteType: FavoriteType = OtherFavorite,
      distance: Int? = null,
      time: Int? = null,
      sortIndex: Int = Int.MAX_VALUE
   ) : this(
      uid, name, city, combinedName, favoriteName, fullName, privarelId, globalId, coordinate, transportTypes,
      transportationTypeUri, placeType, favoriteType, distance, time, sortIndex, NoneState
   )

   /** Pre-formats the names, privarelId, coordinate, and placeType into an [SDName] */
   fun toSDName() =
      SDName(
         city = city,
         combinedName = combinedName,
         type = placeType?.category(),
         name = name,
         coordinate = coordinate?.toPrivarelModel(),
         // An id that only repeats the coordinate is left empty
         id = privarelId.takeIf { coordinate?.let { c -> "${c.lat},${c.lng}" } != it } ?: "",
         serviceTypes = transportTypes?.map(NamedTransportType::label)
      )

   /**
    * Joins name and city with a comma, e.g. "Dammtor" and "Hamburg" give "Dammtor, Hamburg".
    * Without a city only the name is used, and without a name the result is null.
    */
   val displayName: String?
      get() = name?.let { "$it${city?.let { c -> ", $c" }.orEmpty()}" }

   /**
    * This is also true when favoriteName is null and fullName or name is null too.
    */
   val isFavoriteNameRedundant: Boolean
      get() = (this.favoriteName == this.fullName) || (this.favoriteName == this.name)

   /** Java callers (the favourite shortcuts) call it as hasCoordinate(). */
   @get:JvmName("hasCoordinate")
   val hasCoordinate: Boolean
      get() = coordinate != null

   val isMissingCoordinate: Boolean
      get() = !hasCoordinate

   /**
    * A lower sortIndex ranks first. Places with the default Int.MAX_VALUE sort last.
    */
   override val rank: Int
      get() = sortIndex

   /**
    * Checks whether [other] refers to the same location as this place
    *
    * @param other Another place to compare
    * @return True if places refer to the same entity
    */
   override infix fun appliesTo(other: LocationSource?): Boolean {
      // A null source never matches, whatever this place holds.
      if (other == null) return false
      return when (other) {
         is Place -> {
            // Two addresses can share a privarelId, so they match only when fullName also agrees.
            if (placeType == AddressType && other.placeType == AddressType) {
               return privarelId == other.privarelId &&
                  fullName == other.fullName
            }
            // A blank privarelId never matches by id, so such places fall back to fullName. A null
            // fullName never matches.
            privarelId.isNotBlank() && privarelId == other.privarelId ||
               fullName?.let { it == other.fullName } ?: false
         }
         is Contact -> {
            // Contacts are compared only by coordinate. A place without a coordinate never matches
            // a contact.
            this.coordinate != null && this.coordinate == other.coordinate
         }
         else -> false
      }
   }

   override fun getChange(): LocationChange = attentionType

   override fun getCoordinate(): Coordinate? = coordinate

   companion object {
      /**
       * Several keys share a code: "r", "re" and "train" all map to 1.
       */
      val typeCodes: Map<String, Int> = mapOf(
         "r" to 1,
         "re" to 1,
         "train" to 1,
         "u" to 2,
         "s" to 3,
         "a" to 4,
         "ship" to 5,
         "bus" to 6
      )
   }
}
