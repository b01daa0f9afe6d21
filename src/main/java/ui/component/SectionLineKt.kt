/*
 * Composables that draw a route section from a Section and report user actions through callbacks,
 * with no state of their own. SectionLine lays out Content, which wraps SectionCardContent in a
 * themed card, and places an announcements label under it only when the section has announcements.
 * Line draws the service icon and direction between two dividers, and an animated extra row for
 * footnotes, cancellation or a platform change. Stops animates the section's stops in and out.
 * Line and Stops pass the section with its planned departure and arrival times to their callbacks.
 */
package ui.component

import app.compose.util.toDp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.platform.LocalContext
import app.helpers.coilImagePainter
import app.modifier.clickable as taggedClickable
import app.util.formatLocalizedName
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

/**
 * Shows a section card and, below it, a clickable announcements label that passes the number of
 * the section's announcements to onItemClick (the caller knows the section). The first section's
 * card labels its start, the last one's its destination.
 */
@Composable
fun SectionLine(
    modifier: Modifier = Modifier,
    section: Section,
    isFirst: Boolean,
    isLast: Boolean,
    onItemClick: (Int) -> Unit = {},
    onSectionTime: (Section, LocalDateTime, LocalDateTime, Boolean) -> Unit = { _, _, _, _ -> },
    onToggle: (Boolean) -> Unit = {},
) {
    // n selects the plural form and is also the value passed to onItemClick.
    val n = section.announcements.size
    // The plural form is chosen by n and the same count fills the placeholder as text, so three
    // announcements give the form for 3 with "3".
    val announcementsA11y = pluralStringResource(
        R.plurals.announcements_amount,
        n,
        section.announcements.size.toString(),
    )
    // Used as the click label that accessibility services read for the announcements label.
    val showAnnouncementsA11y = stringResource(R.string.a11y_announcements_show, announcementsA11y)
    ConstraintLayout(modifier.fillMaxWidth()) {
        // The announcements reference is constrained only when the label below is composed.
        val (content, announcements) = createRefs()
        Content(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            section = section,
            isFirst = isFirst,
            isLast = isLast,
            onSectionTime = onSectionTime,
            onSelect = onToggle,
        )
        // With no announcements nothing is composed here, so onItemClick is only ever called with
        // n of at least 1.
        if (section.announcements.isNotEmpty()) {
            Text(
                text = announcementsA11y,
                modifier = Modifier
                    .constrainAs(announcements) {
                        // Keeps the label directly under the card and aligned with its start edge.
                        top.linkTo(content.bottom)
                        start.linkTo(parent.start)
                    }
                    .clickable(onClickLabel = showAnnouncementsA11y) { onItemClick(n) },
            )
        }
    }
}

@Composable
fun Content(
    modifier: Modifier = Modifier,
    section: Section,
    isFirst: Boolean,
    isLast: Boolean,
    onSectionTime: (Section, LocalDateTime, LocalDateTime, Boolean) -> Unit = { _, _, _, _ -> },
    onSelect: (Boolean) -> Unit = {},
) {
    // The context is read during composition and handed to SectionCardContent.
    val context = LocalContext.current
    val themeColors = HvvTheme.colors
    val themeShapes = HvvTheme.shapes
    // The caller's modifier goes to the card, so the constraints set in SectionLine position the
    // card itself.
    ThemedCard(
        modifier,
        backgroundColor = themeColors.card,
        shape = themeShapes.sectionLine,
    ) {
        SectionCardContent(
            section = section,
            isFirst = isFirst,
            isLast = isLast,
            context = context,
            onSectionTime = onSectionTime,
            onSelect = onSelect,
        )
    }
}

/**
 * Line has no state; whether it can be clicked and whether the extra row shows depend only on the
 * section's values.
 */
@Composable
fun Line(
    modifier: Modifier = Modifier,
    section: Section,
    callback: (Section, LocalDateTime, LocalDateTime) -> Unit = { _, _, _ -> },
) {
    val context = LocalContext.current
    Column(modifier.padding(end = 16.dp), horizontalAlignment = Alignment.Start) {
        Divider(
            Modifier.padding(end = 8.dp),
            color = HvvTheme.colors.divider,
        )
        // A var lets clickable be added only when the times allow it; clip comes first so the
        // ripple stays inside the rippleClip shape.
        var modifier2 = Modifier
            .clip(HvvTheme.shapes.rippleClip)
        // The null check below also smart-casts both times to non-null, which the callback's
        // LocalDateTime parameters need.
        val d = section.start.plannedDepartureDateTime
        val d2 = section.dest.plannedArrivalDateTime
        // The line is only clickable when both times are known
        if (d != null && d2 != null) {
            modifier2 = modifier2.taggedClickable("SectionLine.line") { callback(section, d, d2) }
        }
        // Padding follows clip and clickable, so the padded area is part of the touch target and
        // the ripple.
        Row(modifier2.padding(horizontal = 8.dp, vertical = 2.dp)) {
            val service = section.line
            // The localized name is used as the icon's content description.
            val nameLong = formatLocalizedName(context, service)
            Image(
                coilImagePainter(service),
                contentDescription = nameLong,
                modifier = Modifier.size(44.dp),
                alpha = HvvTheme.opacities.emphasisHigh,
            )
            // A missing direction is formatted as an empty string, not "null".
            Text(
                text = stringResource(R.string.route_detail_direction, service.direction ?: ""),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.sp.toDp()).fillMaxWidth(),
                color = HvvTheme.colors.text,
                style = HvvTheme.typographies.copy1,
            )
        }
        Divider(
            Modifier.padding(end = 8.dp),
            color = HvvTheme.colors.divider,
        )
        // Only the start step is checked, so only the departure platform counts as a change.
        val step = section.start
        val d3 = step.realtimePlatform
        // A platform change counts only when a realtime platform is known and differs from the
        // planned one; an unknown realtime platform never shows the extra row.
        val z = d3 != null && d3 != step.plannedPlatform
        // Visible when the section has footnotes, is cancelled, or changes platform.
        AnimatedVisibility(
            visible = section.footnotes.isNotEmpty() || section.cancelled || z,
        ) {
            // z is passed on so the row can show the platform change.
            SectionLineContent(section, z)
        }
    }
}

/**
 * Stops draws nothing visible while collapsed or when the section has no stops.
 */
@Composable
fun Stops(
    modifier: Modifier = Modifier,
    section: Section,
    isExpanded: Boolean,
    callback: (Section, LocalDateTime, LocalDateTime) -> Unit = { _, _, _ -> },
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Entering fades in while growing from the top edge; exiting fades out while shrinking
        // toward it.
        AnimatedVisibility(
            visible = section.stops.isNotEmpty() && isExpanded,
            enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            // The result of SectionStopsContent is invoked with the AnimatedVisibilityScope
            // receiver.
            SectionStopsContent(section, callback)(this)
        }
    }
}
