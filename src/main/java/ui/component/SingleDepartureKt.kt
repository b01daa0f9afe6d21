/*
 * Draws a departure card with an optional announcements count below it, and builds the time text
 * the card shows. SingleDeparture computes that text and an accessibility label, replaces the
 * whole card's semantics with them through FavoritesListContent, then lays out Content and, when
 * announcements exist, a clickable count beneath it. Content renders the ServiceLine badge, a
 * Direction row and a row holding the time text, RealtimeStatus and the platform.
 * buildDepartureText picks either the cancelled text or an "at"/"in" prefix from
 * departureTimeOffset, and highlights only the time part.
 */
package ui.component

import app.alarm.timeselection.FavoritesListContent
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.eos.uptrade.android.fahrinfo.hamburg.R
import departures.Departure
import app.ui.realtime.RealtimeAnnotatedStringHelper
import app.route.compose.HvvTheme

/**
 * A card with departure information.
 */
@Composable
fun SingleDeparture(
    modifier: Modifier = Modifier,
    departure: Departure,
    announcementContents: List<String> = emptyList(),
    onReadAnnouncements: (Departure, List<String>) -> Unit = { _, _ -> },
    onItemSelected: (Departure) -> Unit = {}
) {
    val context = LocalContext.current
    // This text feeds only the semantics below; Content builds its own copy from the same
    // departure for display.
    val text = departure.buildDepartureText(
        context = context,
        textStyle = HvvTheme.typographies.bodyLarge,
        highlightColor = HvvTheme.colors.primary
    )

    // The plural form is picked by the announcement count and filled with that count, so 3
    // announcements give the quantity string for 3 with "3" in it, which then fills the label's
    // placeholder.
    val a11yLabel = stringResource(
        R.string.a11y_announcements_show,
        context.resources.getQuantityString(
            R.plurals.announcements_amount,
            announcementContents.size,
            announcementContents.size.toString()
        )
    )

    // clearAndSetSemantics drops the semantics of every child, so the inner clickables and texts
    // are not reported separately and FavoritesListContent supplies the card's whole semantics;
    // the lambda swaps its arguments into onReadAnnouncements' (Departure, List) order.
    val semanticModifier = modifier.clearAndSetSemantics(
        FavoritesListContent(
            departure, context, text, onItemSelected, a11yLabel,
            { contents, selected -> onReadAnnouncements(selected, contents) }, announcementContents
        )
    )

    ConstraintLayout(modifier = semanticModifier) {
        val (contentRef, announcementsRef) = createRefs()

        Content(
            modifier = Modifier.constrainAs(contentRef) {
                // Content spans the parent's full width from the top, and the announcements row is
                // chained below it.
                linkTo(start = parent.start, end = parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            departure = departure,
            onClick = { onItemSelected(departure) }
        )

        // The count row exists only for a non-empty list; with an empty one just the card is drawn
        // and onReadAnnouncements cannot be reached by a click.
        if (announcementContents.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .constrainAs(announcementsRef) {
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(contentRef.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .clickable { onReadAnnouncements(departure, announcementContents) },
                text = announcementContents.size.toString(),
                style = HvvTheme.typographies.bodyLarge
            )
        }
    }
}

@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    departure: Departure,
    onClick: () -> Unit = {}
) {
    // Built here independently of SingleDeparture's copy; both use the same style and highlight
    // color, so the two match.
    val context = LocalContext.current
    val text = departure.buildDepartureText(
        context = context,
        textStyle = HvvTheme.typographies.bodyLarge,
        highlightColor = HvvTheme.colors.primary
    )

    // The whole row is one click target calling onClick, and because padding comes after clickable
    // it lies inside the clickable area.
    ThemedCard(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .wrapContentHeight(align = Alignment.CenterVertically)
                .padding(
                    horizontal = HvvTheme.espaces.sm,
                    vertical = HvvTheme.espaces.xxs
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // What the card's label reads: the line's badge (as home's departure cards draw it),
            // beside it the direction, below that the time with its realtime mark and the platform.
            ServiceLine(service = departure.service)
            // The weight gives the column the width left after the ServiceLine badge.
            Column(modifier = Modifier.weight(weight = 1f)) {
                // When directionId equals 6 the arrow is drawn turned by 180 degrees; any other
                // value leaves it unrotated.
                Direction(text = departure.service.direction, flipped = departure.directionId == 6)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight lets the text take the remaining width, so RealtimeStatus and the
                    // platform keep their own size at the end of the row.
                    Text(
                        text = text,
                        modifier = Modifier.weight(weight = 1f),
                        style = HvvTheme.typographies.bodyLarge,
                        minLines = 1
                    )

                    RealtimeStatus(
                        modifier = Modifier.padding(start = HvvTheme.espaces.sm),
                        realtimeStatus = departure.realtimeStatus,
                        fontSize = HvvTheme.typographies.bodyLarge.fontSize,
                    )
                    // A null platform adds nothing to the row.
                    departure.platform?.let {
                        Text(it, Modifier.padding(start = HvvTheme.espaces.sm), HvvTheme.colors.textSecondary, style = HvvTheme.typographies.bodyLarge)
                    }
                }
            }
        }
    }
}

@Composable
fun Direction(
    modifier: Modifier = Modifier,
    text: String?,
    flipped: Boolean
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow has a fixed 16dp size and no content description; a null text shows as an
        // empty string, and a long one is cut to one line with an ellipsis.
        Image(
            painter = painterResource(id = R.drawable.ic_departure_direction),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = HvvTheme.colors.primary),
            modifier = Modifier
                .padding(end = 4.dp)
                .rotate(if (flipped) 180f else 0f)
                .size(16.dp)
        )
        Text(
            text = text ?: "",
            color = HvvTheme.colors.primary,
            style = HvvTheme.typographies.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Construct the text displayed on the [SingleDeparture] card.
 *
 * Departures more than 15 minutes away are prefixed with "at", nearer ones with "in".
 * A cancelled departure gets its own text in the highlight color.
 */
internal fun Departure.buildDepartureText(
    context: Context,
    textStyle: TextStyle,
    highlightColor: Color
): AnnotatedString {
    // A cancelled departure returns early with cancelledText in the highlight color, so no prefix
    // or time is built.
    if (isCancelled) {
        return this.cancelledText(
            context = context,
            textStyle = textStyle.toSpanStyle().copy(color = highlightColor)
        )
    }

    // The non-breaking space keeps the prefix on the same line as the time when the text wraps.
    val nbsp = context.getString(R.string.unicode_non_breaking_space)
    // An offset of 20 gives "at" plus the space, while 15 or less gives "in" plus the space.
    val prefix =
        if (departureTimeOffset > 15) {
            context.getString(R.string.common_at) + nbsp
        } else {
            context.getString(R.string.common_in) + nbsp
        }
    val timeText = formatDepartureTime(
        minutesThreshold = 15,
        context = context
    )

    // The prefix is used only for a positive offset: offset 5 gives "in", the space and the time,
    // while offset 0 or less gives the time alone.
    val timeTextToAnnotate = if (departureTimeOffset > 0) prefix + timeText else timeText

    // Only timeText is highlighted, never the prefix. The realtime mark is not part of the text:
    // RealtimeStatus draws it beside.
    return RealtimeAnnotatedStringHelper.buildHighlightedText(
        context = context,
        spanStyle = textStyle,
        spanColor = highlightColor,
        text = timeTextToAnnotate,
        highlightedTextPattern = timeText,
        realtime = false
    )
}
