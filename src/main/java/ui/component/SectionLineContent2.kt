/*
 * Renders the notes under a route section as a column of footnote rows: a cancellation warning, or
 * otherwise a platform-change note when the caller passes platformChanged, followed by the
 * section's own footnotes in order. Every row is drawn by SectionLineFootnote, so styling lives
 * there. As an extension on AnimatedVisibilityScope it can only be called inside an
 * animated-visibility content block, though it uses no scope member itself.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.route.compose.HvvTheme

@Composable
internal fun AnimatedVisibilityScope.SectionLineContent(
    section: Section,
    platformChanged: Boolean,
) {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cancellation takes precedence, so a cancelled section never shows the platform-change
        // note even when platformChanged is true.
        if (section.cancelled) {
            SectionLineFootnote(
                icon = R.drawable.ic_warning_triangle,
                color = HvvTheme.colors.warning,
                value = stringResource(id = R.string.route_schedule_line_cancelled),
            )
        } else {
            if (platformChanged) {
                // The platform shown prefers the realtime value, falls back to the planned one,
                // and becomes an empty string if both are null.
                SectionLineFootnote(
                    value = stringResource(
                        id = R.string.route_schedule_footnote_platform_change,
                        (section.start.realtimePlatform ?: section.start.plannedPlatform).orEmpty(),
                    ),
                )
            }
        }
        // These rows follow whether or not the section is cancelled; an empty footnote list adds
        // nothing.
        section.footnotes.forEach {
            SectionLineFootnote(
                value = it.value,
            )
        }
    }
}
