package de.zenbetro.info.repositories.repository.privarel.announcement

import announcement.AnnouncementReason
import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import format.DurationFormatter
import java.time.OffsetDateTime
import app.json.JsonUtil
import app.parcel.Line

@Suppress("unused")
class AnnouncementInfoJsonAdapter(moshi: h0_2) : r_2<AnnouncementInfo>() {
  private val options: i_2 =
      i_2.d("privarelId","version","reason","description","summary",
          "lines","highlightedLines","additionalToHighlightedLines","validity","beginIsToday",
          "beginIsThisYear","endIsToday","endIsThisYear","isRead","lastModified","links")

  /**
   * One String adapter serves both privarelId and description; the name passed only labels the
   * lookup.
   */
  private val stringAdapter: r_2<String> = moshi.c(String::class.java,
      emptySet(), "privarelId")

  /**
   * Shared by version and additionalToHighlightedLines, both nullable, so null passes through in
   * both directions.
   */
  private val nullableIntAdapter: r_2<Int?> =
      moshi.c(Int::class.javaObjectType, emptySet(), "version")

  private val reasonAdapter: r_2<AnnouncementReason?> =
      moshi.c(AnnouncementReason::class.java, emptySet(), "reason")

  private val summaryAdapter: r_2<String?> =
      moshi.c(String::class.java, emptySet(), "summary")

  /**
   * lines and highlightedLines use the same List<Line> type but separate adapters; only lines
   * rejects null when reading.
   */
  private val linesAdapter: r_2<List<Line>> =
      moshi.c(DurationFormatter.newParameterizedType(List::class.java, Line::class.java), emptySet(),
          "lines")

  private val highlightedLinesAdapter: r_2<List<Line>?> =
      moshi.c(DurationFormatter.newParameterizedType(List::class.java, Line::class.java), emptySet(),
          "highlightedLines")

  private val validityAdapter: r_2<AnnouncementTimeRange> =
      moshi.c(AnnouncementTimeRange::class.java, emptySet(), "validity")

  /**
   * A single Boolean adapter is shared by all five flags, each of which must be present and
   * non-null.
   */
  private val booleanAdapter: r_2<Boolean> =
      moshi.c(Boolean::class.java, emptySet(), "beginIsToday")

  private val lastModifiedAdapter: r_2<OffsetDateTime?> =
      moshi.c(OffsetDateTime::class.java, emptySet(), "lastModified")

  private val linksAdapter: r_2<List<AnnouncementLink>> =
      moshi.c(DurationFormatter.newParameterizedType(List::class.java, AnnouncementLink::class.java), emptySet(),
          "links")

  override fun a(reader: u_2): AnnouncementInfo {
    reader.j()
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
    while (reader.u()) {
      // Indices follow the order of names in options; reordering that list without renumbering
      // these branches maps values to the wrong fields.
      when (reader.W(options)) {
        // A JSON null is rejected here even though the key is present, so explicit null and absent
        // key give different errors.
        0 -> privarelId = stringAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("privarelId", "privarelId", reader)
        // Explicit null is accepted and leaves version null, the same result as an absent key.
        1 -> version = nullableIntAdapter.a(reader)
        2 -> reason = reasonAdapter.a(reader)
        3 -> description =
            stringAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("description", "description", reader)
        4 -> summary = summaryAdapter.a(reader)
        5 -> lines = linesAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("lines", "lines", reader)
        6 -> highlightedLines = highlightedLinesAdapter.a(reader)
        7 -> additionalToHighlightedLines = nullableIntAdapter.a(reader)
        8 -> validity = validityAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("validity", "validity", reader)
        9 -> beginIsToday = booleanAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("beginIsToday", "beginIsToday", reader)
        10 -> beginIsThisYear = booleanAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("beginIsThisYear", "beginIsThisYear", reader)
        11 -> endIsToday = booleanAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("endIsToday", "endIsToday", reader)
        12 -> endIsThisYear = booleanAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("endIsThisYear", "endIsThisYear", reader)
        13 -> isRead = booleanAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("isRead", "isRead", reader)
        14 -> lastModified = lastModifiedAdapter.a(reader)
        15 -> links = linksAdapter.a(reader) ?: throw JsonUtil.unexpectedNull("links", "links", reader)
        -1 -> {
          reader.Y()
          reader.Z()
        }
      }
    }
    // The closing call must come before construction so missing-property errors are raised only
    // after the whole object has been consumed.
    reader.s()
    // Required fields missing from the object fail here with missingProperty; optional ones
    // default to null.
    return AnnouncementInfo(
      privarelId = privarelId ?: throw JsonUtil.missingProperty("privarelId", "privarelId", reader),
      version = version,
      reason = reason,
      description = description ?: throw JsonUtil.missingProperty("description", "description", reader),
      summary = summary,
      lines = lines ?: throw JsonUtil.missingProperty("lines", "lines", reader),
      highlightedLines = highlightedLines,
      additionalToHighlightedLines = additionalToHighlightedLines,
      validity = validity ?: throw JsonUtil.missingProperty("validity", "validity", reader),
      beginIsToday = beginIsToday ?: throw JsonUtil.missingProperty("beginIsToday", "beginIsToday", reader),
      beginIsThisYear = beginIsThisYear ?: throw JsonUtil.missingProperty("beginIsThisYear", "beginIsThisYear", reader),
      endIsToday = endIsToday ?: throw JsonUtil.missingProperty("endIsToday", "endIsToday", reader),
      endIsThisYear = endIsThisYear ?: throw JsonUtil.missingProperty("endIsThisYear", "endIsThisYear", reader),
      isRead = isRead ?: throw JsonUtil.missingProperty("isRead", "isRead", reader),
      lastModified = lastModified,
      links = links ?: throw JsonUtil.missingProperty("links", "links", reader)
    )
  }

  /**
   * Every key is written, including nullable ones, so a null summary comes out as an explicit JSON
   * null.
   */
  override fun f(writer: x_2, value_: AnnouncementInfo?) {
    // Only the value itself must be non-null; nullable fields inside it are written as they are.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("privarelId")
    stringAdapter.f(writer, value_.privarelId)
    writer.s("version")
    nullableIntAdapter.f(writer, value_.version)
    writer.s("reason")
    reasonAdapter.f(writer, value_.reason)
    writer.s("description")
    stringAdapter.f(writer, value_.description)
    writer.s("summary")
    summaryAdapter.f(writer, value_.summary)
    writer.s("lines")
    linesAdapter.f(writer, value_.lines)
    writer.s("highlightedLines")
    highlightedLinesAdapter.f(writer, value_.highlightedLines)
    writer.s("additionalToHighlightedLines")
    nullableIntAdapter.f(writer, value_.additionalToHighlightedLines)
    writer.s("validity")
    validityAdapter.f(writer, value_.validity)
    writer.s("beginIsToday")
    booleanAdapter.f(writer, value_.beginIsToday)
    writer.s("beginIsThisYear")
    booleanAdapter.f(writer, value_.beginIsThisYear)
    writer.s("endIsToday")
    booleanAdapter.f(writer, value_.endIsToday)
    writer.s("endIsThisYear")
    booleanAdapter.f(writer, value_.endIsThisYear)
    writer.s("isRead")
    booleanAdapter.f(writer, value_.isRead)
    writer.s("lastModified")
    lastModifiedAdapter.f(writer, value_.lastModified)
    writer.s("links")
    linksAdapter.f(writer, value_.links)
    writer.l()
  }

  /**
   * The capacity 38 is the length of the fixed text built below.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("AnnouncementInfo")
    append(')')
  }
}
