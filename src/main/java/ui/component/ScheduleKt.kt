/*
 * Draws one journey result as a stack of an optional badge, a card and an announcement banner, all
 * read from a single ScheduleInfo. Schedule places the three parts with ConstraintLayout and
 * attaches one click handler and one spoken description to the whole stack; it builds that
 * description separately from the drawn text and clears the children's semantics. The card
 * combines title, duration, subline, section icons, flag text and price, each composable reading
 * its own fields from the same ScheduleInfo. The highlighted flag picks between the large badge
 * and the small flag line, and also picks the card and banner shapes and the banner padding. Three
 * callbacks are passed down: onClick for announcements, onItemClick for tapping the card or
 * long-pressing the stack, and onTicketClick for the price and the stack's plain click.
 */
package ui.component

import app.util.formatLocalizedName as serviceDescription
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable as rippleClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.util.formatLocalizedDateTime as toString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.price.Price
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.ui.fadingEdge
import app.route.mode.RecommendedSchedule as BadgeFlag
import routing.Flag as RouteFlag
import app.route.mode.BookmarkedNonreachable as WarningFlag
import app.helpers.coilImagePainter
import app.modifier.clickable
import java.time.LocalDateTime
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.collections.immutable.toImmutableList
import app.color.mediumEmphasis as toSecondaryColor
import app.ui.realtime.RealtimeAnnotatedStringHelper
import app.route.compose.HvvTheme
import app.feature.support.messagePart
import durations.toMinutesInt
import app.parcel.Cable
import app.parcel.NamedTransportType
import app.parcel.Walk
import app.parcel.SpecialTransport
import app.parcel.Unknown

/**
 * Arrow drawn between two section icons in Sections; its content description is the same a11y_then
 * text that Schedule uses to join the spoken section list.
 */
@Composable
private fun BetweenSection(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_arrow_between),
        contentDescription = stringResource(id = R.string.a11y_then),
        modifier = modifier.size(16.dp),
        colorFilter = ColorFilter.tint(color = HvvTheme.colors.foreground)
    )
}

/**
 * Shows an icon and a minute count for Cable and Walk sections; any other transportation type
 * draws neither icon nor duration.
 */
@Composable
private fun IndividualSection(
    modifier: Modifier = Modifier,
    section: Section
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // A Cable section gets the walking icon and the footpath description, and a Walk section
        // gets the bicycle icon with 4 dp of end padding before the duration text.
        when (section.line.transportationType) {
            is Cable -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_walking),
                    contentDescription = stringResource(id = R.string.a11y_footpath),
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(color = HvvTheme.colors.foreground)
                )
            }

            is Walk -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_bicycle_big),
                    contentDescription = stringResource(id = R.string.a11y_cycle),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(color = HvvTheme.colors.foreground)
                )
            }

            else -> return // Only footpaths and bicycles are shown here
        }

        val context = LocalContext.current
        // Both times are read from the section's own start and dest, not from the schedule's
        // overall start and end.
        val departure = section.start.getDepartureDateTime()
        val arrival = section.dest.getArrivalDateTime()
        // Counts whole minutes, so 10:00 to 10:07:30 gives 7; if either time is missing, the
        // duration stays null.
        val duration = if (departure != null && arrival != null) {
            ChronoUnit.MINUTES.between(departure, arrival)
        } else {
            null
        }?.let { context.getString(R.string.common_time_minutes, it.toString()) }
        // With no duration, the row shows only the icon.
        duration?.let {
            Text(
                text = it,
                color = HvvTheme.colors.foreground,
                style = HvvTheme.typographies.sectionDuration
            )
        }
    }
}

/**
 * Builds the full result entry and its accessibility node, which is the only part a screen reader
 * hears. The node's plain click goes to onTicketClick, its long click to onItemClick, and its
 * custom action to onClick. The visible parts get the same callbacks in Content and Announcement.
 */
@Composable
internal fun Schedule(
    modifier: Modifier = Modifier,
    scheduleInfo: ScheduleInfo,
    highlighted: Boolean,
    departureTime: LocalDateTime,
    onClick: (ScheduleInfo) -> Unit = {},
    onTicketClick: (ScheduleInfo) -> Unit = {},
    onItemClick: (ScheduleInfo) -> Unit = {}
) {
    val context = LocalContext.current
    val plan = scheduleInfo.schedule

    // Gathers every section's announcements and keeps the first one of each privarelId, so an
    // announcement listed on two sections counts once; Announcement uses the same rule to choose
    // what it draws.
    val announcements = plan.sections.map { it.announcements }.flatten().distinctBy { it.privarelId }

    // With one announcement, the label names its reason category, or passes an empty string if it
    // has none; any other count, including zero, uses the count form. A zero-count label is built
    // but never spoken, because it is filtered out further down.
    val announcementsLabel = if (announcements.size == 1) {
        val categoryLabel = announcements.first().reason?.textResId?.let { stringResource(it) }
        stringResource(R.string.a11y_one_associated_announcement, categoryLabel ?: "")
    } else {
        stringResource(R.string.a11y_multiple_associated_announcmenets, announcements.size)
    }
    val showAnnouncementsLabel = stringResource(R.string.a11y_announcements_show, announcementsLabel)

    // Takes the label of any highest flag, badge or warning, so the spoken text names the flag
    // even when nothing shows it as a badge.
    val flagLabel = scheduleInfo.findHighestFlag()?.labelRes?.let { stringResource(it) }

    val journeyLabel = stringResource(
        R.string.a11y_journey,
        plan.startTime.toString(context, timeStyle = FormatStyle.SHORT),
        plan.destTime.toString(context, timeStyle = FormatStyle.SHORT)
    )

    // Null when the schedule has no start station step; listOfNotNull then drops it from the
    // description.
    val sublineLabel = plan.startStationStep?.let { step ->
        stringResource(
            R.string.route_schedule_subline,
            step.place.name ?: "",
            step.getDepartureDateTime()?.toString(context, timeStyle = FormatStyle.SHORT) ?: ""
        )
    }

    // Passes true to messagePart, whereas the visible Duration passes false.
    val durationLabel = stringResource(R.string.a11y_duration, plan.duration.messagePart(context, true))

    // Each Cable section is spoken as the footpath text plus a plural minute count, and each
    // NamedTransportType as its localized line name. Other types are dropped, and the rest are
    // joined with " then ". For example, a 5-minute Cable followed by one bus line gives the
    // footpath words, "5" in minutes form, the then-word, and the bus name.
    val sectionsLabel = plan.sections.mapNotNull { section ->
        when (section.line.transportationType) {
            is Cable -> {
                val minutes = section.getDuration().toMinutes().toInt()
                stringResource(R.string.a11y_footpath) + " " + pluralStringResource(
                    R.plurals.a11y_common_time_minutes,
                    minutes,
                    minutes.toString()
                )
            }

            is NamedTransportType -> {
                serviceDescription(context, section.line)
            }

            else -> null // Bicycle, change and unknown sections
        }
    }.joinToString(" " + stringResource(R.string.a11y_then) + " ")

    // clearAndSetSemantics throws away the children's semantics, so the badge, icons and price
    // inside are not read on their own; everything spoken must be put into the description below.
    val semanticsModifier = modifier
        .clickable(
            tag = "Schedule.semantics",
            onClickLabel = stringResource(R.string.a11y_tickets_buy),
            onLongClick = { onItemClick(scheduleInfo) },
            onClick = { onTicketClick(scheduleInfo) }
        )
        .clearAndSetSemantics {
            // Parts are joined with ". ", and null parts are skipped. The announcement label is
            // included only when at least one announcement exists.
            contentDescription = listOfNotNull(
                flagLabel,
                journeyLabel,
                sublineLabel,
                durationLabel,
                sectionsLabel,
                announcementsLabel.takeIf { announcements.isNotEmpty() }
            ).joinToString(". ")
            // The custom action is offered only when there are announcements to show. Returning
            // true marks the action as handled.
            if (announcements.isNotEmpty()) {
                customActions = listOf(
                    CustomAccessibilityAction(label = showAnnouncementsLabel) {
                        onClick(scheduleInfo)
                        true
                    }
                )
            }
        }

    // References may be used before the composable they name is declared, which lets Announcement
    // link to content and content link to flag. The vertical order is therefore flag, then
    // content, then announcement.
    ConstraintLayout(modifier = semanticsModifier) {
        val (announcement, content, flag) = createRefs()

        // Draws nothing when there are no announcements; the reference then has no content under
        // it.
        Announcement(
            modifier = Modifier.constrainAs(announcement) {
                top.linkTo(content.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            info = scheduleInfo,
            highlighted = highlighted,
            onClick = { onClick(scheduleInfo) }
        )
        Content(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(flag.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            info = scheduleInfo,
            highlighted = highlighted,
            time = departureTime,
            onClick = { onItemClick(scheduleInfo) },
            onTicketClick = { onTicketClick(scheduleInfo) }
        )
        // Draws only a badge flag on a highlighted entry; otherwise the content's top links to an
        // empty reference.
        ScheduleFlag(
            modifier = Modifier.constrainAs(flag) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            flag = scheduleInfo.findHighestFlag(),
            highlighted = highlighted
        )
    }
}

/**
 * Large badge for a highlighted entry; it is the counterpart of MiniFlag, which covers the same
 * badge flag on entries that are not highlighted.
 */
@Composable
fun ScheduleFlag(
    modifier: Modifier = Modifier,
    flag: RouteFlag?,
    highlighted: Boolean
) {
    // Returns without drawing for a null flag, a warning flag, or an entry that is not
    // highlighted.
    if (flag !is BadgeFlag || !highlighted) return

    // Its own semantics are cleared, because Schedule already speaks the flag label through
    // flagLabel.
    Surface(
        modifier = modifier.clearAndSetSemantics { },
        shape = HvvTheme.shapes.badge,
        color = HvvTheme.colors.badge,
        contentColor = HvvTheme.colors.onBadge,
        elevation = 6.dp
    ) {
        Text(text = stringResource(id = flag.labelRes))
    }
}

/**
 * Icon of one vehicle section, with a small warning mark when that section has announcements.
 */
@Composable
private fun VehicleSection(
    modifier: Modifier = Modifier,
    section: Section
) {
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image comes from coilImagePainter for the section's line, and its description is the
        // same localized line name that Schedule speaks.
        Image(
            painter = coilImagePainter(section.line),
            contentDescription = serviceDescription(context, section.line),
            modifier = Modifier.size(44.dp),
            alpha = HvvTheme.opacities.icon
        )

        // The mark depends only on this section's own announcements, not on the deduplicated list
        // across the schedule.
        if (section.announcements.isNotEmpty()) {
            // Padding and offset are given in sp and converted to dp, so they grow with the font
            // scale. At a font scale of 1.3, the top padding is 10.4 dp and the shift is 3.9 dp,
            // while the mark itself stays 12 dp.
            val density = LocalDensity.current
            Image(
                painter = painterResource(id = R.drawable.ic_warning_indicator),
                contentDescription = stringResource(id = R.string.a11y_announcement),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = with(density) { 8.sp.toDp() })
                    .offset(x = with(density) { 3.sp.toDp() })
                    .size(12.dp)
            )
        }
    }
}

/**
 * Banner of the schedule's announcements below the card; the callback receives the
 * AnnouncementInfo that was tapped.
 */
@Composable
internal fun Announcement(
    modifier: Modifier = Modifier,
    info: ScheduleInfo,
    highlighted: Boolean,
    onClick: (AnnouncementInfo) -> Unit = {}
) {
    // Uses the same privarelId deduplication as Schedule. An empty list returns early, so no
    // banner is composed.
    val announcements = info.schedule.sections
        .map { it.announcements }
        .flatten()
        .distinctBy { it.privarelId }
        .takeIf { it.isNotEmpty() } ?: return

    // A highlighted entry gets more start padding (20 vs 16 dp) and top padding (28 vs 18 dp); the
    // end padding of 24 dp and bottom padding of 10 dp stay fixed.
    AnnouncementBanner(
        modifier = modifier,
        announcements = announcements.toImmutableList(),
        padding = PaddingValues(
            start = if (highlighted) 20.dp else 16.dp,
            top = if (highlighted) 28.dp else 18.dp,
            end = 24.dp,
            bottom = 10.dp
        ),
        shape = when (highlighted) {
            true -> HvvTheme.shapes.announcementHighlighted
            false -> HvvTheme.shapes.announcement
        },
        compact = false,
        onClick = onClick
    )
}

@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    info: ScheduleInfo,
    highlighted: Boolean,
    time: LocalDateTime,
    onClick: () -> Unit = {},
    onTicketClick: () -> Unit = {}
) {
    // A tap on the card opens the connection ([onClick]); its price buys the ticket.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = when (highlighted) {
            // The highlighted shape pairs with the highlighted banner shape chosen in
            // Announcement.
            true -> HvvTheme.shapes.cardHighlighted; false -> HvvTheme.shapes.card
        },
    ) {
        Column {
            // Title takes all width left after Duration, so Duration stays at the end of the row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Title(modifier = Modifier.weight(1f), info = info)
                Duration(info = info)
            }
            Subline(info = info, time = time)
            Sections(info = info)
            // MiniFlagText's weight pushes Price to the end of the row. MiniFlag and MiniFlagText
            // each decide for themselves whether to draw anything.
            Row(verticalAlignment = Alignment.CenterVertically) {
                MiniFlag(flag = info.findHighestFlag(), highlighted = highlighted)
                MiniFlagText(modifier = Modifier.weight(1f), flag = info.findHighestFlag(), highlighted = highlighted)
                Price(info = info, onClick = onTicketClick)
            }
        }
    }
}

/**
 * Total journey duration, right-aligned in the title style; messagePart is called with false here.
 */
@Composable
internal fun Duration(
    modifier: Modifier = Modifier,
    info: ScheduleInfo
) {
    val context = LocalContext.current
    Text(
        text = info.schedule.duration.messagePart(context, false),
        modifier = modifier,
        color = HvvTheme.colors.foreground,
        textAlign = TextAlign.End,
        style = HvvTheme.typographies.title
    )
}

/**
 * Small coloured pill of 17 by 10 dp that stands in for the large badge.
 */
@Composable
private fun MiniFlag(
    modifier: Modifier = Modifier,
    flag: RouteFlag?,
    highlighted: Boolean
) {
    // Draws only for a badge flag on an entry that is not highlighted, the exact opposite of the
    // highlighted condition in ScheduleFlag.
    if (flag !is BadgeFlag || highlighted) return

    Box(
        modifier = modifier
            .size(17.dp, 10.dp)
            .background(
                color = HvvTheme.colors.badge,
                shape = HvvTheme.shapes.miniBadge
            )
    )
}

/**
 * Text beside MiniFlag. A badge flag shows its label only when the entry is not highlighted, and a
 * warning flag always shows an icon and its label.
 */
@Composable
private fun MiniFlagText(
    modifier: Modifier = Modifier,
    flag: RouteFlag?,
    highlighted: Boolean
) {
    // Labels keep to one line with an ellipsis, so a long label cannot push Price off the row.
    when (flag) {
        is BadgeFlag -> {
            if (!highlighted) {
                Text(
                    text = stringResource(id = flag.labelRes),
                    modifier = modifier.padding(vertical = 8.dp),
                    color = HvvTheme.colors.foreground.toSecondaryColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HvvTheme.typographies.flagLabel
                )
            }
        }

        is WarningFlag -> {
            Row(
                modifier = modifier.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description is null, so the icon adds no text of its own to be
                // spoken.
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_footnote),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(color = HvvTheme.colors.warning)
                )
                Text(
                    text = stringResource(id = flag.labelRes),
                    modifier = Modifier.padding(start = 8.dp),
                    color = HvvTheme.colors.foreground.toSecondaryColor(),
                    style = HvvTheme.typographies.flagLabel,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // No flag leaves the slot empty, while its weight still takes the free width.
        null -> {}
    }
}

/**
 * Price label that buys the ticket; nothing is drawn when there is no tariff, no single ticket, or
 * no formatted price.
 */
@Composable
internal fun Price(
    modifier: Modifier = Modifier,
    info: ScheduleInfo,
    onClick: () -> Unit = {}
) {
    // A reduced price is preferred over the full price. The modifier chain applies background and
    // click before padding, so the coloured shape and the ripple cover the 12 by 4 dp padding
    // around the text.
    info.tariffInfo?.singleTicket?.let { it.reducedPrice ?: it.fullPrice }?.format()?.let { price ->
        Text(
            text = price,
            modifier = modifier
                .background(
                    color = HvvTheme.colors.priceBackground,
                    shape = HvvTheme.shapes.price
                )
                .testTag("Schedule.price")
                .rippleClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = HvvTheme.colors.priceIndication),
                    onClick = onClick
                )
                .padding(
                    horizontal = 12.dp, vertical = 4.dp
                ),
            color = HvvTheme.colors.priceText,
            style = HvvTheme.typographies.price
        )
    }
}

/**
 * Horizontal strip of section icons joined by arrows; nothing is composed for a schedule with no
 * sections.
 */
@Composable
internal fun Sections(modifier: Modifier = Modifier, info: ScheduleInfo) {
    val sections = info.schedule.sections

    if (sections.isNotEmpty()) {
        val scrollState = rememberScrollState()

        // Scrolling is disabled, so the user cannot drag the strip. The scroll state only lets
        // fadingEdge fade content wider than the row over 60 dp.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState, enabled = false)
                .fadingEdge(scrollState, 60.dp, Orientation.Horizontal),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unknown is matched by equality, not by a type check. Types that match no branch draw
            // nothing but can still be followed by an arrow.
            sections.forEachIndexed { index, section ->
                when (section.line.transportationType) {
                    is NamedTransportType, Unknown -> VehicleSection(section = section)

                    is Walk, is Cable -> IndividualSection(section = section)

                    // Not shown, and no arrow follows it
                    is SpecialTransport -> return@forEachIndexed

                    else -> {}
                }

                // Whether an arrow is drawn depends only on whether another section follows in the
                // list, not on whether that section draws anything.
                if (sections.getOrNull(index + 1) != null) {
                    BetweenSection(modifier = Modifier.padding(4.dp))
                }
            }
        }
    }
}

/**
 * Second line under the title. It needs a start station section; without one, no text is shown.
 */
@Composable
internal fun Subline(modifier: Modifier = Modifier, info: ScheduleInfo, time: LocalDateTime) {
    val context = LocalContext.current
    val firstSection = info.schedule.sections.firstOrNull()

    // A missing time until departure counts as 0 minutes, so the subline is shown.
    info.firstStationSection?.start?.let { directive ->
        val lastingTime = info.durationUntilVehicleDeparture?.toMinutesInt() ?: 0

        (firstSection?.line?.transportationType is NamedTransportType).let { onlyRelevantForSpecialRoot ->
            // Public transport leaving more than 120 minutes later gets no subline
            if (onlyRelevantForSpecialRoot && lastingTime > 120) null
            else if (onlyRelevantForSpecialRoot) {
                // When the first section is a NamedTransportType and at most 120 minutes remain,
                // the line is the title built by buildTitle; exactly 120 still shows, 121 shows
                // nothing.
                buildAnnotatedString {
                    append(info.buildTitle(context, time, true, false))
                }
            } else {
                // Despite its name, this holds the start station's departure time, formatted
                // short, or an empty string.
                val arrivalMessagePart = directive.getDepartureDateTime()?.let { arrival ->
                    arrival.toString(
                        context,
                        timeStyle = FormatStyle.SHORT
                    )
                } ?: ""

                // Place name of the start station; the name is put first and the time second in
                // route_schedule_subline, and only the time is styled with emphasis.
                val departureMessagePart = directive.place.name ?: ""

                // Only the time part is styled with emphasis; a boarding stop shown in realtime
                // gets the realtime mark after the text.
                RealtimeAnnotatedStringHelper.buildHighlightedText(
                    context,
                    stringResource(
                        R.string.route_schedule_subline, departureMessagePart, arrivalMessagePart
                    ),
                    arrivalMessagePart,
                    HvvTheme.typographies.sublineEmphasis,
                    HvvTheme.colors.foreground,
                    directive.realtime
                )
            }
        }
    }?.let { message ->
        Text(
            text = message,
            modifier = modifier,
            color = HvvTheme.colors.foreground.toSecondaryColor(),
            inlineContent = RealtimeAnnotatedStringHelper.realtimeInlineContentMap(resetColor = HvvTheme.colors.foreground),
            style = HvvTheme.typographies.subline
        )
    }
}

/**
 * Start and end times of the whole schedule joined by an arrow, in the title style.
 */
@Composable
internal fun Title(modifier: Modifier = Modifier, info: ScheduleInfo) {
    val context = LocalContext.current

    val firstSection = info.schedule.sections.firstOrNull()
    val lastSection = info.schedule.sections.lastOrNull()

    // Times come from the schedule itself, while the realtime marks come from the first and last
    // sections.
    val from = info.schedule.startTime.toString(
        context,
        timeStyle = FormatStyle.SHORT
    )
    val to = info.schedule.destTime.toString(
        context,
        timeStyle = FormatStyle.SHORT
    )

    // The start time gets the realtime mark only if the first section's start is in realtime, and
    // the end time only if the last section's end is. With no sections, neither gets it.
    RealtimeAnnotatedStringHelper.buildArrowText(
        context = context,
        textStart = from,
        textEnd = to,
        realtimeStart = firstSection?.start?.realtime == true,
        realtimeEnd = lastSection?.dest?.realtime == true
    ).let { title ->
        Text(
            text = title,
            modifier = modifier,
            color = HvvTheme.colors.foreground,
            inlineContent = RealtimeAnnotatedStringHelper.getArrowInlineTextContent(HvvTheme.colors.foreground),
            style = HvvTheme.typographies.title
        )
    }
}
