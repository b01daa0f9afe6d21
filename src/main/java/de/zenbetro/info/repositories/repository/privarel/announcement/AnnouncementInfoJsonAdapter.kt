/*
 * Converts AnnouncementInfo to and from a JSON object with sixteen keys. Each key is read into a
 * nullable local, and the object is built only after the whole JSON object has been consumed. Ten
 * keys are required and non-null: an explicit null for one of them throws at once, and a missing
 * one throws at construction. version, reason, summary, highlightedLines,
 * additionalToHighlightedLines and lastModified accept null or absence, and both end up as null.
 * toJson writes all sixteen keys in the order of the read options. Adapters are looked up once per
 * instance, and several fields share one adapter per value type.
 */
package de.zenbetro.info.repositories.repository.privarel.announcement

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import java.time.OffsetDateTime
import com.squareup.moshi.internal.Util
import app.parcel.Line
import com.squareup.moshi.Types

/**
 * Every adapter lookup runs in a field initializer, so if the given Moshi cannot supply an adapter
 * for one of the types used here, the failure shows when this adapter is constructed, not when a
 * value is read.
 */
@Suppress("unused")
class AnnouncementInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementInfo>() {
  /**
   * Each name's position is its branch number in fromJson; for example, "validity" is position 8
   * and lands in branch 8. Inserting or reordering a name without renumbering the branches sends
   * values into the wrong field.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("privarelId","version","reason","description","summary",
          "lines","highlightedLines","additionalToHighlightedLines","validity","beginIsToday",
          "beginIsThisYear","endIsToday","endIsThisYear","isRead","lastModified","links")

  /**
   * One String adapter serves both privarelId and description; the name passed only labels the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "privarelId")

  /**
   * Shared by version and additionalToHighlightedLines. The boxed Integer type lets the result be
   * null, and both fields keep that null without a check.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

  private val reasonAdapter: JsonAdapter<AnnouncementReason?> =
      moshi.adapter(AnnouncementReason::class.java, emptySet(), "reason")

  private val summaryAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "summary")

  private val linesAdapter: JsonAdapter<List<Line>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Line::class.java), emptySet(),
          "lines")

  /**
   * Has the same element type as linesAdapter but a nullable result type, so a null
   * highlightedLines is stored as it is, while a null lines throws.
   */
  private val highlightedLinesAdapter: JsonAdapter<List<Line>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Line::class.java), emptySet(),
          "highlightedLines")

  private val validityAdapter: JsonAdapter<AnnouncementTimeRange> =
      moshi.adapter(AnnouncementTimeRange::class.java, emptySet(), "validity")

  /**
   * Serves all five Boolean fields, from beginIsToday to isRead, and each of those branches
   * rejects a null result.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "beginIsToday")

  private val lastModifiedAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastModified")

  private val linksAdapter: JsonAdapter<List<AnnouncementLink>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnnouncementLink::class.java), emptySet(),
          "links")

  override fun fromJson(reader: JsonReader): AnnouncementInfo {
    reader.beginObject()
    var privarelId: String? = null
    var version: Int? = null
    var reason: AnnouncementReason? = null
    var description: String? = null
    var summary: String? = null
    var lines: List<Line>? = null
    var highlightedLines: List<Line>? = null
    var additionalToHighlightedLines: Int? = null
    var validity: AnnouncementTimeRange? = null
    var beginIsToday: Boolean? = null
    var beginIsThisYear: Boolean? = null
    var endIsToday: Boolean? = null
    var endIsThisYear: Boolean? = null
    var isRead: Boolean? = null
    var lastModified: OffsetDateTime? = null
    var links: List<AnnouncementLink>? = null
    // Keys may arrive in any order, and if a key repeats, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> privarelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privarelId", "privarelId", reader)
        1 -> version = nullableIntAdapter.fromJson(reader)
        2 -> reason = reasonAdapter.fromJson(reader)
        3 -> description =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        4 -> summary = summaryAdapter.fromJson(reader)
        5 -> lines = linesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines", reader)
        6 -> highlightedLines = highlightedLinesAdapter.fromJson(reader)
        7 -> additionalToHighlightedLines = nullableIntAdapter.fromJson(reader)
        8 -> validity = validityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity", "validity", reader)
        9 -> beginIsToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginIsToday", "beginIsToday", reader)
        10 -> beginIsThisYear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginIsThisYear", "beginIsThisYear", reader)
        11 -> endIsToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endIsToday", "endIsToday", reader)
        12 -> endIsThisYear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endIsThisYear", "endIsThisYear", reader)
        13 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "isRead", reader)
        14 -> lastModified = lastModifiedAdapter.fromJson(reader)
        15 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
        -1 -> {
          // selectName gave -1 for a name outside options, so the name and its whole value, even a
          // nested object or array, are skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-property checks run only after endObject, once every key present has been read.
    // The first absent required field, in constructor argument order, is the one reported.
    reader.endObject()
    return AnnouncementInfo(
      privarelId = privarelId ?: throw Util.missingProperty("privarelId", "privarelId", reader),
      version = version,
      reason = reason,
      description = description ?: throw Util.missingProperty("description", "description", reader),
      summary = summary,
      lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
      highlightedLines = highlightedLines,
      additionalToHighlightedLines = additionalToHighlightedLines,
      validity = validity ?: throw Util.missingProperty("validity", "validity", reader),
      beginIsToday = beginIsToday ?: throw Util.missingProperty("beginIsToday", "beginIsToday", reader),
      beginIsThisYear = beginIsThisYear ?: throw Util.missingProperty("beginIsThisYear", "beginIsThisYear", reader),
      endIsToday = endIsToday ?: throw Util.missingProperty("endIsToday", "endIsToday", reader),
      endIsThisYear = endIsThisYear ?: throw Util.missingProperty("endIsThisYear", "endIsThisYear", reader),
      isRead = isRead ?: throw Util.missingProperty("isRead", "isRead", reader),
      lastModified = lastModified,
      links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnnouncementInfo?) {
    // A null top-level value is rejected outright, whereas null fields inside a non-null value are
    // passed on to their own adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key, including the six nullable ones; whether a null one shows up in the output
    // is left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("privarelId")
    stringAdapter.toJson(writer, value_.privarelId)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("summary")
    summaryAdapter.toJson(writer, value_.summary)
    writer.name("lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.name("highlightedLines")
    highlightedLinesAdapter.toJson(writer, value_.highlightedLines)
    writer.name("additionalToHighlightedLines")
    nullableIntAdapter.toJson(writer, value_.additionalToHighlightedLines)
    writer.name("validity")
    validityAdapter.toJson(writer, value_.validity)
    writer.name("beginIsToday")
    booleanAdapter.toJson(writer, value_.beginIsToday)
    writer.name("beginIsThisYear")
    booleanAdapter.toJson(writer, value_.beginIsThisYear)
    writer.name("endIsToday")
    booleanAdapter.toJson(writer, value_.endIsToday)
    writer.name("endIsThisYear")
    booleanAdapter.toJson(writer, value_.endIsThisYear)
    writer.name("isRead")
    booleanAdapter.toJson(writer, value_.isRead)
    writer.name("lastModified")
    lastModifiedAdapter.toJson(writer, value_.lastModified)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("AnnouncementInfo")
    append(')')
  }
}
