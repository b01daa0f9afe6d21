package de.zenbetro.info.repositories.repository.privarel.announcement

import android.os.Parcelable
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize
import app.parcel.Line

/**
 * Information about an announcement.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AnnouncementInfo(
  // Privarel internal ID.
  val privarelId: String,

  // Privarel version of the announcement.
  val version: Int?,

  // Reason for the announcement.
  val reason: AnnouncementReason?,

  // Free text description.
  val description: String,

  // Summary of the announcement.
  val summary: String?,

  // Lines of the announcement.
  val lines: List<Line>,

  // Lines highlighted
  val highlightedLines: List<Line>?,

  // Number of additional lines besides the highlighted ones.
  val additionalToHighlightedLines: Int?,

  // Validity of this announcement.
  val validity: AnnouncementTimeRange,

  // The validity of this announcement begins today.
  val beginIsToday: Boolean,

  // The validity of this announcement begins this year.
  val beginIsThisYear: Boolean,

  // The validity of this announcement ends today.
  val endIsToday: Boolean,

  // The validity of this announcement ends this year.
  val endIsThisYear: Boolean,

  // Is this announcement marked as read?
  val isRead: Boolean,

  // Last time this announcement was modified.
  val lastModified: OffsetDateTime?,

  // Links referred by this announcement.
  val links: List<AnnouncementLink>
) : Parcelable
