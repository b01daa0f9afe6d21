/*
 * Room row for the smex_contact table, recording a search context with a timestamp, a hash, and an
 * optional user coordinate and contact. It exposes the search context as its OptionProvider
 * option. Parcels are written field by field, with presence flags for the nullable values, and
 * CREATOR comes from EntityCreator(24). withContact produces a copy that differs only in contact.
 */
package de.zenbetro.info.repositories.database.entity.smex

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import app.database5.EntityCreator
import app.helpers.LabeledOption
import app.helpers.OptionProvider
import app.places.Contact
import de.zenbetro.info.repositories.repository.location.Coordinate

@JsonClass(generateAdapter = true)
@Entity(tableName = "smex_contact")
data class SmexContact(
  @PrimaryKey(autoGenerate = true)
  @JvmField val uid: Int = 0,

  @JvmField val epochMillis: Long,

  @JvmField val hash: Int,

  @JvmField val searchContext: LabeledOption,

  @JvmField val userCoordinate: Coordinate? = null,

  @JvmField val contact: Contact? = null
) : Parcelable, OptionProvider {
  /**
   * Builds a row whose contact is null. Unlike the primary constructor, uid and userCoordinate
   * must be given explicitly.
   */
  constructor(
    uid: Int,
    epochMillis: Long,
    hash: Int,
    searchContext: LabeledOption,
    userCoordinate: Coordinate?,
  ) : this(uid, epochMillis, hash, searchContext, userCoordinate, null)

  override val option: LabeledOption get() = searchContext

  /** This row with [contact] in place of its own; see the companion's withContact. */
  fun withContact(contact: Contact?): SmexContact = withContact(this, contact)

  override fun describeContents(): Int = 0

  /**
   * Field order here is the wire format, and the reading side must consume values in exactly this
   * sequence.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(uid)
    out.writeLong(epochMillis)
    out.writeInt(hash)
    out.writeParcelable(searchContext, flags)
    // Each nullable field is preceded by a 0 or 1 flag, and its own parcel data follows only when
    // the flag is 1.
    if (userCoordinate == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      userCoordinate.writeToParcel(out, flags)
    }
    if (contact == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      contact.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SmexContact> = EntityCreator(24)

    /**
     * Keeps the original uid, so the copy maps to the same primary key. Passing null clears the
     * contact.
     */
    @JvmStatic
    fun withContact(original: SmexContact, contact: Contact?): SmexContact = SmexContact(
      uid = original.uid,
      epochMillis = original.epochMillis,
      hash = original.hash,
      searchContext = original.searchContext,
      userCoordinate = original.userCoordinate,
      contact = contact,
    )
  }
}
