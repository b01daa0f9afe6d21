/*
 * Builds a fixed AnnouncementInfo for previews from constants, so every call gives the same field
 * values.
 */
package preview.announcement

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.OffsetDateTime
import java.time.ZoneOffset
import routedata.createService

/**
 * Preview sample: an unread roadworks notice on the sample line, valid for a week from its begin.
 */
fun previewAnnouncementInfo(): AnnouncementInfo {
    // The explicit +02:00 offset fixes begin regardless of the device's time zone; the validity
    // end is begin plus seven days.
    val begin = OffsetDateTime.of(2024, 5, 6, 4, 0, 0, 0, ZoneOffset.ofHours(2))
    // One list serves both lines and highlightedLines, so every sample line is also highlighted.
    val lines = listOf(createService())
    // The today and this-year flags are given as constants rather than derived from begin.
    return AnnouncementInfo(
        privarelId = "preview-announcement",
        version = 1,
        reason = AnnouncementReason.Roadworks,
        description = "Because of roadworks the line does not stop at Destination.",
        summary = "Roadworks",
        lines = lines,
        highlightedLines = lines,
        additionalToHighlightedLines = null,
        validity = AnnouncementTimeRange(begin = begin, end = begin.plusDays(7)),
        beginIsToday = true,
        beginIsThisYear = true,
        endIsToday = false,
        endIsThisYear = true,
        isRead = false,
        lastModified = begin,
        links = emptyList(),
    )
}
