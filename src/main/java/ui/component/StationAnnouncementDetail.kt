package ui.component

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.FilterSet

/**
 * The detail text of a station's announcement card: its affected lines ("Affected lines: U1, U3")
 * and then its summary (the description when it has none). The names of the lines chosen in the
 * station's filter are annotated [HIGHLIGHT_TAG], so the card draws them in its span style.
 */
fun buildDetailText(context: Context, announcementInfo: AnnouncementInfo, lines: FilterSet): AnnotatedString =
    buildAnnotatedString {
        val affected = announcementInfo.lines
        if (affected.isNotEmpty()) {
            append(context.getString(R.string.announcements_affected_lines))
            append(": ")
            affected.forEachIndexed { index, line ->
                if (index > 0) append(", ")
                val start = length
                append(line.name)
                if (line.name in lines) addStringAnnotation(HIGHLIGHT_TAG, line.name, start, length)
            }
            append("\n")
        }
        append(announcementInfo.summary?.takeIf { it.isNotBlank() } ?: announcementInfo.description)
    }
