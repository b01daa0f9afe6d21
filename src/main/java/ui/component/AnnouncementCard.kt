/*
 * Renders one announcement as a clickable row that accessibility services read as a single button.
 * The row holds a dot whose color animates between unread and read, then a column with the title,
 * an optional description, an optional relative start label, the validity range and the affected
 * lines. The title and description depend on the announcement's reason, and the label compares the
 * validity start with the passed-in now. The line group appears only when there are highlighted
 * lines, and a click hands this announcement to onClick.
 */
package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.animation.animateColorAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.modifier.clickable
import app.route.compose.HvvTheme as MaterialTheme2
import app.compose.util.semanticsIf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import app.compose.util.toDp
import app.common.util.getContext as currentContext
import app.color.highEmphasis
import announcements.overview.TextArgLambda
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import strings.getFormatted
import strings.resourceString as resolveString
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason.UndefinedProblem as UndefinedProblemReason

/**
 * Callers supply now rather than the function reading the clock, so every relative label on screen
 * is computed against the same moment.
 */
@Composable
fun Announcement(
    modifier: Modifier = Modifier,
    announcement: AnnouncementInfo,
    now: LocalDateTime,
    onClick: (AnnouncementInfo) -> Unit = AnnouncementInfoIgnorer
) {
    // Background and click handling come before padding, so the shaded, tappable area includes the
    // padded margin; mergeDescendants makes the dot and all texts one Button node.
    Row(
        modifier = modifier
            .background(MaterialTheme2.colors.announcementBackground)
            .clickable(
                tag = "Announcement",
                onClick = AnnouncementInfoClickAction(onClick, announcement)
            )
            .semantics(mergeDescendants = true) { role = Role.Button }
            .padding(start = 10.dp, top = 16.dp, end = 24.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val readDotColor by animateColorAsState(
            targetValue = if (announcement.isRead) MaterialTheme2.colors.readIndicator else MaterialTheme2.colors.accent
        )
        // Read announcements contribute an empty string, for which the dot gets no semantics, so
        // only unread ones announce "new".
        val a11yNewIndicator = if (announcement.isRead) "" else stringResource(R.string.a11y_new)
        // Keyed on the string, so the semantics lambda is rebuilt only when the text changes, not
        // on every recomposition.
        val a11yNewSemantics = remember(a11yNewIndicator) { TextArgLambda(a11yNewIndicator, 20) }
        // The top offset is given in sp and converted, so it follows the font scale; padding
        // precedes size and clip, so the 10dp circle sits below the offset and the padding is not
        // clipped.
        Box(
            modifier = Modifier
                .semanticsIf(a11yNewIndicator.isNotEmpty()) { a11yNewSemantics(this) }
                .padding(start = 0.dp, top = 5.sp.toDp(), end = 0.dp, bottom = 0.dp)
                .size(10.dp)
                .clip(CircleShape)
                .background(readDotColor)
        )
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a defined reason, the reason's localized text becomes the title and the summary
            // moves down as the description; for UndefinedProblem the summary is the title and
            // there is no description.
            val (summary, description) = with(announcement) {
                reason.takeIf { it != UndefinedProblemReason }?.run {
                    Pair(stringResource(textResId), summary)
                } ?: Pair(summary, null)
            }
            // Fetched once for the plain and plural lookups in the label below.
            val localContext = currentContext()
            if(summary != null) {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = summary,
                    color = MaterialTheme2.colors.textPrimary.highEmphasis(),
                    style = MaterialTheme2.typography.title
                )
            }
            if(description != null) {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = description,
                    color = MaterialTheme2.colors.textPrimary.highEmphasis(),
                    style = MaterialTheme2.typography.body,
                )
            }
            with(announcement.validity) {
                // Relative label for a start after today; none when it starts today or earlier
                val associatedDateTimeLabelRes = begin?.toLocalDateTime()?.run {
                    // Midnight at the start of now's day; each branch asks whether begin is
                    // strictly before its bound, and the first match wins. Example: now is
                    // Wednesday 10:00 and begin is Saturday 09:00; the +1 to +3 bounds (Thursday
                    // to Saturday midnight) are not after begin, but +4 (Sunday midnight) is, so
                    // the label uses count 3.
                    val aTomorrow = now.toLocalDate().atStartOfDay()
                    when {
                        aTomorrow.plusDays(1L).isAfter(this) -> null
                        aTomorrow.plusDays(2L).isAfter(this) -> resolveString(R.string.common_date_tomorrow, localContext)
                        aTomorrow.plusDays(3L).isAfter(this) -> resolveString(R.string.common_date_dayaftertomorrow, localContext)
                        // The quantity and the format argument are the same number, so begins 3 to
                        // 6 calendar days ahead read as 3 to 6 days.
                        aTomorrow.plusDays(4L).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_days, 3, 3)
                        aTomorrow.plusDays(5L).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_days, 4, 4)
                        aTomorrow.plusDays(6L).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_days, 5, 5)
                        aTomorrow.plusDays(7L).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_days, 6, 6)
                        // Week bounds count from the Monday strictly after today. Example: on a
                        // Wednesday that Monday is 5 days ahead, so plusWeeks(1) is 12 days ahead,
                        // and a begin 7 to 11 days out reads as next week.
                        aTomorrow.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1).isAfter(this) -> resolveString(R.string.common_date_next_week, localContext)
                        aTomorrow.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(2).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_weeks, 2, 2)
                        aTomorrow.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(3).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_weeks, 3, 3)
                        aTomorrow.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(4).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_weeks, 4, 4)
                        aTomorrow.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(5).isAfter(this) -> localContext.resources.getQuantityString(R.plurals.common_date_next_weeks, 5, 5)
                        // The bound is the first day of the month after next; later begins within
                        // a year name begin's month through the MMMM pattern in the default
                        // locale, and anything further falls to the notice text.
                        aTomorrow.withDayOfMonth(1).plusMonths(2L).isAfter(this) -> resolveString(R.string.common_date_next_month, localContext)
                        aTomorrow.withDayOfMonth(1).plusYears(1L).isAfter(this) -> localContext.getFormatted(R.string.common_date_in_month, format(DateTimeFormatter.ofPattern("MMMM")))
                        else -> resolveString(R.string.common_date_notice, localContext)
                    }
                }
                if (associatedDateTimeLabelRes != null) {
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .background(
                                color = MaterialTheme2.colors.labelBackground,
                                shape = MaterialTheme2.shapes.tag
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = MaterialTheme2.colors.labelText.highEmphasis(),
                        style = MaterialTheme2.typography.label,
                        text = associatedDateTimeLabelRes,
                    )
                }
                // The flags passed with these values come precomputed on the announcement rather
                // than being derived from now.
                val begin = begin
                val end = end
                DateTimeRange(
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    start = begin,
                    end = end,
                    isStartToday = announcement.beginIsToday,
                    isStartThisYear = announcement.beginIsThisYear,
                    isEndToday = announcement.endIsToday,
                    isEndThisYear = announcement.endIsThisYear
                )
            }
            val additionalLines = announcement.lines
            // A null highlightedLines shows all lines as highlighted, but an empty list hides the
            // group. The plural counts every affected line, and its format argument is an empty
            // string.
            val highlightedLines = announcement.highlightedLines ?: additionalLines
            if (highlightedLines.isNotEmpty()) {
                val a11yDescriptionPlural = pluralStringResource(R.plurals.a11y_announcements_affected_lines, additionalLines.size, "")
                LineGroup(
                    lineNames = highlightedLines.toList(),
                    additionalLines = announcement.additionalToHighlightedLines,
                    a11yDescriptionPlural = a11yDescriptionPlural,
                )
            }
        }
    }
}
