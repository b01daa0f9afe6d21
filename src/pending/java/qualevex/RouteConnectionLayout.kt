/*
 * Bundles several composable calls into one two-argument function object. The kind code picks
 * which composable runs and how the four untyped slots are cast for it. The secondary constructors
 * place their named arguments into those slots in a fixed order and fix the kind. Kinds 7 and 8,
 * and every kind above 8, build a bookmarked-connection card inside a ConstraintLayoutScope. Each
 * of them writes to a tracker state, records the scope's helper hash, resets the scope and lays
 * out time, place and divider items. If the helper hash changed, it runs a callback after
 * composition.
 */
package qualevex

import app.compose.util.spToDp
import app.bookmark.db.ConnectionItem
import app.bookmark.db.FutureConnection
import app.bookmark.db.PresentConnection
import aj.ColorUtils2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import settings.screen.SettingsScreen
import station.detail.StationDetailContainer
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.navigation.argument.RouteViaSearchArgument
import app.common.util.getContext
import app.home.dashboard.HelpersChangedCallback
import app.aida.detail.AidaSubscriptionDetailScreen
import java.time.OffsetDateTime
import bravitor.AidaCard
import bravitor.Content
import bravitor.ModifierConfig
import kg.ResourceStrings
import kotlin.jvm.internal.Lambda
import app.parcel.NamedTransportType
import aida.TimedItem
import app.compose.util.formatLocalizedDateTimeWithDefaults
import ui.component.BookmarkedConnectionStepPlace
import ui.component.BookmarkedConnectionStepTime
import ui.component.Date
import ui.component.FutureDateConstraints
import ui.component.FutureDestPlaceConstraints
import ui.component.FutureDestTimeConstraints
import ui.component.FutureDividerConstraints
import ui.component.FutureIconConstraints
import ui.component.FutureStartPlaceConstraints
import ui.component.FutureStartTimeConstraints
import ui.component.ItemDestPlaceConstraints
import ui.component.ItemDestTimeConstraints
import ui.component.ItemDividerConstraints
import ui.component.ItemStartPlaceConstraints
import ui.component.ItemStartTimeConstraints
import ui.component.ItemTitleConstraints
import ui.component.PresentDestPlaceConstraints
import ui.component.PresentDestTimeConstraints
import ui.component.PresentDividerConstraints
import ui.component.PresentFinalPlaceConstraints
import ui.component.PresentFinalTimeConstraints
import ui.component.PresentIconConstraints
import ui.component.PresentLineConstraints
import ui.component.PresentStartPlaceConstraints
import ui.component.PresentStartTimeConstraints
import ui.component.PresentTitleConstraints
import ui.component.Title

/**
 * Slots first to fourth hold arguments whose real types depend on kind, so each branch of invoke
 * casts them back. changedFlags is the caller's change bitmask, which is re-sent to the target
 * composable. The arity of 2 passed to Lambda matches invoke(Composer, Int).
 */
class RouteConnectionLayout(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 3. config goes to first, subtitle to second, title to third and padding to fourth.
     * invoke then calls Content with padding, config, title and subtitle in that order, so callers
     * don't need to know the slot order.
     */
    constructor(
        padding: PaddingValues,
        config: ModifierConfig,
        title: String,
        subtitle: String,
        changedFlags: Int,
    ) : this(config, subtitle, title, padding, changedFlags, 3)

    /**
     * Used for the layout kinds: 7 for a ConnectionItem, 8 for a FutureConnection, and any higher
     * kind for a PresentConnection. changedFlags is fixed at 0 because these branches read only
     * the changed value handed to invoke. If item's class doesn't match the kind, the cast inside
     * invoke throws.
     */
    constructor(
        contentTracker: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: HelpersChangedCallback,
        item: ConnectionItem,
        kind: Int,
    ) : this(contentTracker, scope, onHelpersChanged, item, 0, kind)

    /**
     * Kind 2. subtitle goes to first, content to second, title to third and padding to fourth.
     * invoke passes title first and subtitle second to AidaCard, which undoes the reordering.
     */
    constructor(
        title: String,
        subtitle: String,
        padding: PaddingValues,
        content: Function2<*, *, *>,
        changedFlags: Int,
    ) : this(subtitle, content, title, padding, changedFlags, 2)

    /**
     * Every slot cast is unchecked against the generic function signatures. For String,
     * PaddingValues and the item types, a mismatched slot fails with ClassCastException at the
     * cast. For function slots, only the arity interface is checked, so a lambda with wrong
     * parameter types fails later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 6 only forward their slots to another composable. Those kinds are reachable
        // only through the primary constructor or the kind 2 and kind 3 constructors. Kinds 7, 8
        // and above use the layout constructor.
        when (kind) {
            // Each forwarding branch sends the stored flags with bit 1 set, after passing them
            // through updateChangedFlags. It does not send the changed value given to invoke.
            0 -> TimedItemContent(
                first as TimedItem,
                second as OffsetDateTime,
                third as String,
                fourth as PaddingValues,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The argument object is followed by three callbacks, one taking a value and two
            // taking none.
            1 -> AidaSubscriptionDetailScreen(
                first as AidaSubscriptionDetailArgument,
                second as (Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // title comes from third and subtitle from first, which reverses the swap made in the
            // kind 2 constructor.
            2 -> AidaCard(
                third as String,
                first as String,
                fourth as PaddingValues,
                second as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The four slots are reordered back to padding, config, title and subtitle.
            3 -> Content(
                fourth as PaddingValues,
                first as ModifierConfig,
                third as String,
                second as String,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The argument object is followed by a no-argument callback, a one-argument callback
            // and a two-argument callback.
            4 -> RouteViaSearchScreen(
                first as RouteViaSearchArgument,
                second as () -> Unit,
                third as (Any?) -> Unit,
                fourth as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // All four slots must be no-argument callbacks.
            5 -> SettingsScreen(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The four slots take callbacks with zero, one, three and one arguments, in slot
            // order.
            6 -> StationDetailContainer(
                first as () -> Unit,
                second as (Any?) -> Unit,
                third as (Any?, Any?, Any?) -> Unit,
                fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The mask 0xb (binary 1011) ignores the bit with value 4. With changed = 6, 6 and 0xb
            // gives 2, so the card is skipped if the composer is skipping. With changed = 3 the
            // result is 3, so the card is rebuilt.
            7 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (first as MutableState<Unit>).value = Unit
                // The tracker in first is set before any layout work, on every pass that is not
                // skipped.
                val scope = second as ConstraintLayoutScope
                // The hash is taken before reset. That way the value after rebuilding can show
                // whether the helper set (the barrier here) differs from the last pass.
                val helpersHashCode = scope.helpersHashCode
                // The scope is cleared so that the refs and helpers from the previous pass don't
                // build up. Each pass creates them again below.
                scope.reset()
                with(scope) {
                    // createRefs returns six references, one for each element this card
                    // constrains.
                    val (title, departureTime, departurePlace, arrivalTime, arrivalPlace, divider) = createRefs()
                    // The end barrier sits after whichever time text is wider. Both place texts
                    // and the divider are constrained to it, so the times form one aligned column.
                    val end = createEndBarrier(departureTime, arrivalTime)
                    // The title uses a shared constraints object with no keys, so it needs no
                    // remember.
                    Title(Modifier.constrainAs(title, ItemTitleConstraints.INSTANCE))
                    // One line spacing value feeds both time constraints. Changing it rebuilds
                    // both through their remember keys.
                    val lineSpacing = spToDp(1.5.sp)
                    val item = fourth as ConnectionItem
                    val departure = item.scheduleInfo.schedule.startTime.toLocalTime()
                    // A missing start station step counts as not realtime.
                    val departureRealtime = item.scheduleInfo.schedule.startStationStep?.realtime ?: false
                    val departureColor = HvvTheme.colors.textSecondary
                    // The constraints object is rebuilt only when the place ref or the spacing
                    // changes. Otherwise the cached object is passed to constrainAs again.
                    val departureTimeConstraints = remember(departurePlace, lineSpacing) {
                        ItemStartTimeConstraints(departurePlace, lineSpacing)
                    }
                    BookmarkedConnectionStepTime(
                        modifier = Modifier.constrainAs(departureTime, departureTimeConstraints),
                        time = departure,
                        isRealtime = departureRealtime,
                        color = departureColor,
                    )
                    val start = item.scheduleInfo.schedule.start
                    val startColor = HvvTheme.colors.textSecondary
                    // The start place hangs from the title and the time barrier. If either ref
                    // changes, a new constraints object is made.
                    val departurePlaceConstraints = remember(title, end) {
                        ItemStartPlaceConstraints(title, end)
                    }
                    BookmarkedConnectionStepPlace(
                        modifier = Modifier.constrainAs(departurePlace, departurePlaceConstraints),
                        place = start,
                        color = startColor,
                    )
                    // The arrival time follows the same pattern as departure, using destTime and
                    // destStationStep. A null step again means false.
                    val arrival = item.scheduleInfo.schedule.destTime.toLocalTime()
                    val arrivalRealtime = item.scheduleInfo.schedule.destStationStep?.realtime ?: false
                    val arrivalColor = HvvTheme.colors.textSecondary
                    val arrivalTimeConstraints = remember(arrivalPlace, lineSpacing) {
                        ItemDestTimeConstraints(arrivalPlace, lineSpacing)
                    }
                    BookmarkedConnectionStepTime(
                        modifier = Modifier.constrainAs(arrivalTime, arrivalTimeConstraints),
                        time = arrival,
                        isRealtime = arrivalRealtime,
                        color = arrivalColor,
                    )
                    val dest = item.scheduleInfo.schedule.dest
                    val destColor = HvvTheme.colors.textSecondary
                    // The destination place is keyed only on the start place ref, which is the one
                    // ref its constraints take.
                    val arrivalPlaceConstraints = remember(departurePlace) {
                        ItemDestPlaceConstraints(departurePlace)
                    }
                    BookmarkedConnectionStepPlace(
                        modifier = Modifier.constrainAs(arrivalPlace, arrivalPlaceConstraints),
                        place = dest,
                        color = destColor,
                    )
                    // The divider has its own 1 sp spacing. It is keyed on both time refs and the
                    // barrier, the three refs it is placed against.
                    val dividerSpacing = spToDp(1.sp)
                    // Every text and the divider in this card use the theme's textSecondary color.
                    val dividerColor = HvvTheme.colors.textSecondary
                    val dividerConstraints = remember(dividerSpacing, departureTime, end, arrivalTime) {
                        ItemDividerConstraints(dividerSpacing, departureTime, end, arrivalTime)
                    }
                    Divider(
                        modifier = Modifier.constrainAs(divider, dividerConstraints),
                        color = dividerColor,
                    )
                }
                // Helper references changed, so the measure policy has to be notified
                if (scope.helpersHashCode != helpersHashCode) {
                    // SideEffect runs the callback in third only after this composition is
                    // applied. If the helper hash did not change, the callback is not scheduled.
                    SideEffect(third as () -> Unit)
                }
            }
            // The masking and skip rule are the same as for kind 7.
            8 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (first as MutableState<Unit>).value = Unit
                val scope = second as ConstraintLayoutScope
                val helpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    // A seventh ref, for the icon, is created alongside the six used in kind 7.
                    // date takes the title's place.
                    val (date, departureTime, departurePlace, arrivalTime, arrivalPlace, divider, icon) = createRefs()
                    val end = createEndBarrier(departureTime, arrivalTime)
                    val connection = fourth as FutureConnection
                    val reminder = connection.reminder
                    // The bell is drawn only when a reminder exists and is enabled. A null or
                    // disabled reminder shows the pin.
                    val painter = painterResource(
                        if (reminder != null && reminder.isEnabled) R.drawable.ic_bell else R.drawable.ic_pin,
                    )
                    val tint = ColorFilter.tint(ResourceStrings.toColor(HvvTheme.colors.textPrimary))
                    // The icon is 90 dp square and shifted 16 dp right and 26 dp up from its
                    // constrained position.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.constrainAs(icon, FutureIconConstraints.INSTANCE)
                            .size(90.dp)
                            .offset(x = 16.dp, y = (-26).dp),
                        colorFilter = tint,
                    )
                    val now = connection.now
                    val scheduleInfo = connection.scheduleInfo
                    val schedule = scheduleInfo.schedule
                    val departureDateTime = schedule.startTime
                    val durationConsideredSoon = connection.durationConsideredSoon
                    // schedule.hasOnlyPlainSections is sent to Date as its hasPrintedTimeGuarantee
                    // argument, together with now and the soon threshold.
                    val hasPrintedTimeGuarantee = schedule.hasOnlyPlainSections
                    Date(
                        modifier = Modifier.constrainAs(date, FutureDateConstraints.INSTANCE),
                        now = now,
                        durationConsideredSoon = durationConsideredSoon,
                        dateTime = departureDateTime,
                        hasPrintedTimeGuarantee = hasPrintedTimeGuarantee,
                    )
                    val lineSpacing = spToDp(1.5.sp)
                    val departure = scheduleInfo.schedule.startTime.toLocalTime()
                    // Departure realtime comes from the first section's start and arrival realtime
                    // from the last section's destination. When sections is empty, both are false.
                    val firstSection = scheduleInfo.schedule.sections.firstOrNull()
                    val departureRealtime = firstSection?.start?.realtime ?: false
                    val departureTimeConstraints = remember(departurePlace, lineSpacing) {
                        FutureStartTimeConstraints(departurePlace, lineSpacing)
                    }
                    // The time and place calls here pass no color, so they use the component
                    // defaults rather than a theme color.
                    BookmarkedConnectionStepTime(
                        modifier = Modifier.constrainAs(departureTime, departureTimeConstraints),
                        time = departure,
                        isRealtime = departureRealtime,
                    )
                    val start = scheduleInfo.schedule.start
                    // The start place is anchored to the date ref instead of a title, together
                    // with the time barrier.
                    val departurePlaceConstraints = remember(date, end) {
                        FutureStartPlaceConstraints(date, end)
                    }
                    BookmarkedConnectionStepPlace(
                        modifier = Modifier.constrainAs(departurePlace, departurePlaceConstraints),
                        place = start,
                    )
                    val arrival = scheduleInfo.schedule.destTime.toLocalTime()
                    val lastSection = scheduleInfo.schedule.sections.lastOrNull()
                    val arrivalRealtime = lastSection?.dest?.realtime ?: false
                    val arrivalTimeConstraints = remember(arrivalPlace, lineSpacing) {
                        FutureDestTimeConstraints(arrivalPlace, lineSpacing)
                    }
                    BookmarkedConnectionStepTime(
                        modifier = Modifier.constrainAs(arrivalTime, arrivalTimeConstraints),
                        time = arrival,
                        isRealtime = arrivalRealtime,
                    )
                    val dest = scheduleInfo.schedule.dest
                    val arrivalPlaceConstraints = remember(departurePlace) {
                        FutureDestPlaceConstraints(departurePlace)
                    }
                    BookmarkedConnectionStepPlace(
                        modifier = Modifier.constrainAs(arrivalPlace, arrivalPlaceConstraints),
                        place = dest,
                    )
                    val dividerSpacing = spToDp(1.sp)
                    // The divider uses textPrimary here, where kind 7 uses textSecondary.
                    val dividerColor = HvvTheme.colors.textPrimary
                    val dividerConstraints = remember(dividerSpacing, departureTime, end, arrivalTime) {
                        FutureDividerConstraints(dividerSpacing, departureTime, end, arrivalTime)
                    }
                    Divider(
                        modifier = Modifier.constrainAs(divider, dividerConstraints),
                        color = dividerColor,
                    )
                }
                // Helper references changed, so the measure policy has to be notified
                if (scope.helpersHashCode != helpersHashCode) {
                    // The helper-hash check and the deferred callback work the same way as in kind
                    // 7.
                    SideEffect(third as () -> Unit)
                }
            }
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                // This branch handles every kind other than 0 to 8, so it is the PresentConnection
                // card.
                composer.skipToGroupEnd()
            } else {
                (first as MutableState<Unit>).value = Unit
                val scope = second as ConstraintLayoutScope
                val helpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    // Nine refs are created in four groups. destinationTime and destinationPlace
                    // get content only while the traveller is not on the final section.
                    val (title, badge, divider) = createRefs()
                    val (departureTime, departurePlace) = createRefs()
                    val (arrivalTime, arrivalPlace) = createRefs()
                    val (destinationTime, destinationPlace) = createRefs()
                    // The barrier covers departure, arrival and final destination times, so the
                    // place texts line up to the right of the widest time column.
                    val end = createEndBarrier(departureTime, arrivalTime, destinationTime)
                    // destination is the schedule's dest stop. It is used as the fallback arrival
                    // place and as the final-destination row.
                    val connection = fourth as PresentConnection
                    val destination = connection.scheduleInfo.schedule.dest
                    // The destination name uses the first non-null of nameWithCity, displayName
                    // and name, and is empty if all three are null.
                    val destinationText = stringResource(
                        R.string.route_bookmarked_connection_destination,
                        destination.nameWithCity ?: destination.displayName ?: destination.name ?: "",
                    )
                    val scheduleInfo = connection.scheduleInfo
                    val lastSection = scheduleInfo.schedule.sections.lastOrNull()
                    // currentSection may be null. Every use below falls back to the whole schedule
                    // in that case.
                    val currentSection = connection.currentSection
                    // The traveller is already on the final section of the connection
                    val isOnFinalSection = currentSection == lastSection &&
                        lastSection != null && lastSection.isPlatformType
                    // isOnFinalSection is false when sections is empty, because lastSection is
                    // then null. It is also false when the last section is not of platform type,
                    // even if the current section equals it.
                    if (isOnFinalSection) {
                        val painter = painterResource(R.drawable.ic_pin)
                        val tint = ColorFilter.tint(ResourceStrings.toColor(HvvTheme.colors.textPrimary))
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.constrainAs(badge, PresentIconConstraints.INSTANCE)
                                .size(90.dp)
                                .offset(x = 16.dp, y = (-32).dp),
                            colorFilter = tint,
                        )
                        val schedule = scheduleInfo.schedule
                        val departureDateTime = schedule.startTime
                        // A schedule that is not walk-only gets the fixed present title. A
                        // walk-only schedule is labelled today or tomorrow when isSameDay matches,
                        // and otherwise with its formatted date and time including the time zone.
                        val titleText = if (!schedule.isWalkOnly) {
                            stringResource(R.string.route_bookmarked_connection_present_title)
                        } else {
                            val now = connection.now
                            if (ResourceStrings.isSameDay(departureDateTime, now)) {
                                stringResource(R.string.common_date_today)
                            } else {
                                // Tomorrow is checked by moving now forward one day and running
                                // the same isSameDay test on that value.
                                val tomorrow = now.plusDays(1L)
                                if (ResourceStrings.isSameDay(departureDateTime, tomorrow)) {
                                    stringResource(R.string.common_date_tomorrow)
                                } else {
                                    stringResource(
                                        R.string.common_date_other,
                                        departureDateTime.formatLocalizedDateTimeWithDefaults(
                                            context = getContext(),
                                            use24HFormat = null,
                                            includeTimeZone = true,
                                        ),
                                    )
                                }
                            }
                        }
                        val titleStyle = HvvTheme.typographies.headline
                        val titleColor = HvvTheme.colors.textPrimary
                        Text(
                            text = titleText,
                            modifier = Modifier.constrainAs(title, PresentTitleConstraints.INSTANCE),
                            color = titleColor,
                            style = titleStyle,
                        )
                    } else {
                        // Off the final section, the line name is shown only when the current
                        // section's transportation type is a NamedTransportType. In any other case
                        // the badge ref gets no content.
                        val transportationType = currentSection?.line?.transportationType
                        if (transportationType is NamedTransportType) {
                            // A null line name becomes an empty text.
                            val lineName = currentSection?.line?.name ?: ""
                            val lineStyle = HvvTheme.typographies.label
                            val lineColor = ResourceStrings.toColor(HvvTheme.colors.textPrimary)
                            // The line text is end-aligned and shifted 20 dp right and 24 dp up.
                            Text(
                                text = lineName,
                                modifier = Modifier.constrainAs(badge, PresentLineConstraints.INSTANCE)
                                    .offset(x = 20.dp, y = (-24).dp),
                                color = lineColor,
                                textAlign = TextAlign.End,
                                style = lineStyle,
                            )
                        }
                    }
                    val lineSpacing = spToDp(1.5.sp)
                    // Times come from the current section. For example, with no current section
                    // the row shows the whole trip's start and destination times.
                    val departure = currentSection?.start?.departureDateTime?.toLocalTime()
                        ?: scheduleInfo.schedule.startTime.toLocalTime()
                    val departureRealtime = currentSection?.start?.realtime ?: false
                    val departureTimeConstraints = remember(departurePlace, lineSpacing) {
                        PresentStartTimeConstraints(departurePlace, lineSpacing)
                    }
                    BookmarkedConnectionStepTime(
                        modifier = Modifier.constrainAs(departureTime, departureTimeConstraints),
                        time = departure,
                        isRealtime = departureRealtime,
                    )
                    // The start place falls back to the schedule's start when there is no current
                    // section or its station is null.
                    val start = currentSection?.start?.station ?: scheduleInfo.schedule.start
                    // isOnFinalSection is a key because the constraints take it as an argument.
                    // Entering the final section rebuilds them.
                    val departurePlaceConstraints = remember(isOnFinalSection, title, end) {
                        PresentStartPlaceConstraints(title, end, isOnFinalSection)
                    }
                    BookmarkedConnectionStepPlace(
                        modifier = Modifier.constrainAs(departurePlace, departurePlaceConstraints),
                        place = start,
                    )
                    // The arrival time uses the current section's arrival, or the schedule's
                    // destTime when that is missing. Realtime is false when the destination step
                    // is absent.
                    val arrival = currentSection?.dest?.arrivalDateTime?.toLocalTime()
                        ?: scheduleInfo.schedule.destTime.toLocalTime()
                    val arrivalRealtime = currentSection?.dest?.realtime ?: false
                    val arrivalTimeConstraints = remember(arrivalPlace, lineSpacing) {
                        PresentDestTimeConstraints(arrivalPlace, lineSpacing)
                    }
                    BookmarkedConnectionStepTime(
                        modifier = Modifier.constrainAs(arrivalTime, arrivalTimeConstraints),
                        time = arrival,
                        isRealtime = arrivalRealtime,
                    )
                    // The arrival place is the current section's destination station, or the
                    // trip's destination. The destination label text is attached here only on the
                    // final section.
                    val stop = currentSection?.dest?.station ?: destination
                    val stopText = if (isOnFinalSection) destinationText else null
                    val arrivalPlaceConstraints = remember(departurePlace) {
                        PresentDestPlaceConstraints(departurePlace)
                    }
                    BookmarkedConnectionStepPlace(
                        modifier = Modifier.constrainAs(arrivalPlace, arrivalPlaceConstraints),
                        place = stop,
                        optionalOperatingDays = stopText,
                    )
                    val dividerSpacing = spToDp(1.sp)
                    val dividerColor = HvvTheme.colors.textPrimary
                    // The divider is keyed on both time refs and the barrier, as in the other
                    // cards, using this card's own constraints class.
                    val dividerConstraints = remember(dividerSpacing, departureTime, end, arrivalTime) {
                        PresentDividerConstraints(dividerSpacing, departureTime, end, arrivalTime)
                    }
                    Divider(
                        modifier = Modifier.constrainAs(divider, dividerConstraints),
                        color = dividerColor,
                    )
                    // While still travelling, the final destination of the connection is shown below
                    if (!isOnFinalSection) {
                        // The final row takes the schedule's overall arrival time. Its realtime
                        // flag comes from the last section's destination, and is false when there
                        // are no sections.
                        val destinationArrival = scheduleInfo.schedule.destTime.toLocalTime()
                        val finalSection = scheduleInfo.schedule.sections.lastOrNull()
                        val destinationRealtime = finalSection?.dest?.realtime ?: false
                        // Time and place in the final row use ColorUtils2.resolveColorVariant on
                        // textPrimary. The rows above use the component defaults.
                        val destinationTimeColor = ColorUtils2.resolveColorVariant(HvvTheme.colors.textPrimary)
                        val destinationTimeConstraints = remember(destinationPlace, lineSpacing) {
                            PresentFinalTimeConstraints(destinationPlace, lineSpacing)
                        }
                        BookmarkedConnectionStepTime(
                            modifier = Modifier.constrainAs(destinationTime, destinationTimeConstraints),
                            time = destinationArrival,
                            isRealtime = destinationRealtime,
                            color = destinationTimeColor,
                        )
                        val destinationPlaceColor = ColorUtils2.resolveColorVariant(HvvTheme.colors.textPrimary)
                        // The final place's constraints are built from the arrival place ref,
                        // which is its only key.
                        val destinationPlaceConstraints = remember(arrivalPlace) {
                            PresentFinalPlaceConstraints(arrivalPlace)
                        }
                        BookmarkedConnectionStepPlace(
                            modifier = Modifier.constrainAs(destinationPlace, destinationPlaceConstraints),
                            place = destination,
                            color = destinationPlaceColor,
                            optionalOperatingDays = destinationText,
                        )
                    }
                }
                // Helper references changed, so the measure policy has to be notified
                if (scope.helpersHashCode != helpersHashCode) {
                    // The helper hash is compared after the conditional final row, so a pass that
                    // adds or drops that row still gets the check before the deferred callback.
                    SideEffect(third as () -> Unit)
                }
            }
        }
    }
}
