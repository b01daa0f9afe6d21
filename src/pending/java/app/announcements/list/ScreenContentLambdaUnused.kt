/*
 * Draws the composable content of a ScreenContentLambda, chosen by its variant. invokeOther is the
 * untyped four-argument entry point. For the lazy-list variants it casts the arguments and
 * forwards them to invokeItem. For the other variants it draws a pager page, a collapsing search
 * header, an actions dialog or a web view screen itself. invokeItem reads the row's element at
 * index from first, while second and third hold the extra state and click callback, whose types
 * differ per variant. Every row first builds a dirty mask so unchanged rows can be skipped, and
 * stores its click wrapper in a replaceable group so it is rebuilt only when its inputs change.
 */
package app.announcements.list

// Kinds of the ScreenContentLambda bag that nothing creates, kept out of it so that kind 5 (the
// route search's suggestion click) builds: lazy-list rows (0 lines to activate, 1 announcement
// cards, 4 frequently used places and contacts, which dashboard/DashboardLazyListBuilder names with
// other argument names, 6 list sections, 7 line selection, 8 subscription cards, 9 weekdays), the
// announcements overview pager page (2), the add-favourite-line header (3), the navigation's
// actions dialog (10) and web view destination (11).

import action.NavigationAction
import aida.AidaSubscription
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callback.BoundAction
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.navigation.argument.WebArgument
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import dialog.ActionsDialog
import event.LocalityEvent
import event.MarkedLocalityEvent
import app.ui.event.UiEvent
import java.time.DayOfWeek
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import app.parcel.Line
import app.places.LocationSource as Locality
import app.modifier.clickable as taggedClickable
import navigation.DismissAction
import app.navigation.NavigateBackAction
import navigation.SnackbarContextAction
import announcements.overview.AnnouncementsOverviewAllTab
import overview.IndexedItemAction
import announcements.overview.relevantforyou.AnnouncementsOverviewRelevantForYouTab
import screen.ScreenScope
import screen.headerContentColor
import section.ListSection
import smex.SmexEntry
import theme.LocalHvvColors
import ticket.SubscriptionClickAction
import ui.component.AidaSubscriptionCard
import ui.component.AnnouncementCard
import ui.component.CollapsableHeaderScope
import ui.component.ContactItem
import ui.component.DayClickAction
import ui.component.LantaTroLineToActivate
import ui.component.LineSelectionButton
import ui.component.ListSectionItem
import ui.component.PlaceItem
import ui.component.SearchHeader
import ui.component.WeekDayButton
import util.readState
import ui.component.LineClickAction

/**
 * Renders one lazy-list row. The caller's changed value holds the scope's state in bits 0xe and
 * the index's in bits 0x70. A zero in either field makes the branch ask the composer instead.
 * first, second and third must have the types the matching branch casts them to, or the cast
 * throws.
 */
@OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
internal fun ScreenContentLambda.invokeItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    // Variants 0, 1, 4, 6, 7 and 8 have their own branch. Every other variant, 9 included, draws a
    // weekday button from the else branch.
    when (variant) {
        0 -> {
            var dirty = changed
            // With the scope field empty, a changed scope adds 4 and an unchanged one adds 2. The
            // index field then gains 32 or 16 in the same way, so an unchanged scope and index
            // with changed = 0 give dirty = 18.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            // Worked case: an unchanged scope (2), an unchanged index (16) and bit 128 set by the
            // caller give dirty and 0x2db = 146. When the composer is also skipping,
            // skipToGroupEnd keeps the row's previous output. A changed scope (4) or index (32)
            // changes the sum, and the body runs.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Every traceEventStart sits under the same isTraceInProgress check as its
                // traceEventEnd, so trace sections stay balanced whichever path runs.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                    )
                }
                // first must be a List with a Line at index. An index outside the list throws
                // before anything is drawn.
                val line = (first as List<*>)[index] as Line
                val itemDirty = dirty and 0xe
                // The vertical padding is 6 dp when the loaded state's lines list has entries and
                // 14 dp when it is empty. Horizontal padding is fixed at 16 dp.
                val verticalPadding = (if (!(second as AnnouncementsLoaded).lines.isEmpty()) 6 else 14).dp
                val modifier = Modifier.padding(horizontal = 16.dp, vertical = verticalPadding)
                // The replaceable group wraps only the remembered click wrapper. Its start and end
                // must pair up, or the composer's group structure goes out of step.
                composer.startReplaceableGroup(-1231247877)
                val onLineClick = third as (Line) -> Unit
                val changedInstance = composer.changedInstance(onLineClick)
                val lineDirty = itemDirty and 0x70
                // the callback is recreated when the line or the handler changed
                val invalid =
                    ((((lineDirty xor 0x30) > 32) && composer.changed(line)) || (itemDirty and 0x30) == 32) or
                        changedInstance
                // rememberedValue returns Composer.Empty on first composition. A new
                // LineClickAction is built and stored only then or when the line or handler
                // changed, so later frames reuse the same instance.
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = LineClickAction(onLineClick, line, 0)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The remembered wrapper is cast to a one-argument function, which is the
                // parameter type LantaTroLineToActivate receives.
                LantaTroLineToActivate(modifier, line, onClick as (Any?) -> Unit, composer, lineDirty, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        1 -> {
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (composer.changed(scope)) 4 else 2)
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                    )
                }
                // first holds the announcements and second the loaded state, whose now value the
                // card receives with the announcement.
                val info = (first as List<*>)[index] as AnnouncementInfo
                val now = (second as AnnouncementsLoaded).now
                // The card fills the parent's width with 10 dp of top padding. Its
                // AnnouncementClickAction, carrying the handler, the announcement and the index,
                // is built fresh on every composition rather than remembered.
                AnnouncementCard(
                    with(scope) { Modifier.fillParentMaxWidth() }.padding(top = 10.dp),
                    info,
                    now,
                    AnnouncementClickAction(third as (AnnouncementInfo, Int) -> Unit, info, index, 0),
                    composer,
                    ((((dirty and 0xe) or (dirty and 0x70)) shr 3) and 0x70) or 0x240,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        4 -> {
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (composer.changed(scope)) 4 else 2)
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                    )
                }
                // first must list SmexEntry values. The row's content depends on the entry's
                // runtime type.
                val entry = (first as List<*>)[index] as SmexEntry
                val itemDirty = (dirty and 0xe) or (dirty and 0x70)
                // Each type branch opens its own group key, so the composer keeps the contact,
                // place and empty cases apart when an entry at the same index changes type.
                if (entry is SmexContact) {
                    composer.startReplaceableGroup(633142561)
                    val contact = entry.contact
                    if (contact != null) {
                        // Contacts and places share the same layout: full parent width with 24 dp
                        // horizontal and 5 dp vertical padding.
                        val modifier = with(scope) { Modifier.fillParentMaxWidth() }
                            .padding(horizontal = 24.dp, vertical = 5.dp)
                        composer.startReplaceableGroup(-147570503)
                        // second must be the (Int, Any?) handler. The wrapper is rebuilt when that
                        // handler instance changes or when the index changes.
                        val onItemAction = second as (Int, Any?) -> Unit
                        val invalid = composer.changedInstance(onItemAction) or
                            (((((itemDirty and 0x70) xor 0x30) > 32) && composer.changed(index)) ||
                                (itemDirty and 0x30) == 32)
                        var onClick: Any? = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = IndexedItemAction(onItemAction, index, 8)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()
                        // third goes to ContactItem unchanged, as its second callback.
                        ContactItem(modifier, contact, onClick as (Any?) -> Unit, third as (Any?) -> Unit, composer, 0, 0)
                    }
                    // This end sits outside the null check, so the group opened for the contact
                    // branch closes even when contact is null and nothing is drawn.
                    composer.endReplaceableGroup()
                } else if (entry is SmexPlace) {
                    composer.startReplaceableGroup(633143059)
                    val place = entry.place
                    val modifier = with(scope) { Modifier.fillParentMaxWidth() }
                        .padding(horizontal = 24.dp, vertical = 5.dp)
                    composer.startReplaceableGroup(633143190)
                    val onItemAction = second as (Int, Any?) -> Unit
                    val invalid = composer.changedInstance(onItemAction) or
                        (((((itemDirty and 0x70) xor 0x30) > 32) && composer.changed(index)) ||
                            (itemDirty and 0x30) == 32)
                    var onClick: Any? = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = IndexedItemAction(onItemAction, index, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // PlaceItem receives false and null for two of its parameters, plus 384 and 32
                    // as its trailing integer arguments.
                    PlaceItem(modifier, place, false, onClick as (Any?) -> Unit, third as (Any?) -> Unit, null, composer, 384, 32)
                    composer.endReplaceableGroup()
                } else {
                    // An entry that is neither a contact nor a place still opens and closes an
                    // empty group. The row then draws nothing while the group structure stays
                    // consistent.
                    composer.startReplaceableGroup(633143504)
                    composer.endReplaceableGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        6 -> {
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                    )
                }
                // first must list ListSection values. Their header and items are passed on to
                // ListSectionItem unchanged.
                val section = (first as List<*>)[index] as ListSection
                val itemDirty = (dirty and 0xe) or (dirty and 0x70)
                val header = section.header
                val items = section.items
                val modifier = with(scope) { Modifier.fillParentMaxWidth() }
                composer.startReplaceableGroup(1992722902)
                // second must take three arguments. IndexedAction binds the index, so the section
                // item supplies only the two remaining ones.
                val onSectionAction = second as (Int, Any?, Any?) -> Unit
                val invalid = composer.changedInstance(onSectionAction) or
                    (((((itemDirty and 0x70) xor 0x30) > 32) && composer.changed(index)) ||
                        (itemDirty and 0x30) == 32)
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = IndexedAction(onSectionAction, index, 8)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The section fills the parent's width. third is passed as the second callback,
                // and 576 and 0 are the trailing integer arguments.
                ListSectionItem(modifier, header, items, onClick as (Any?, Any?) -> Unit, third as (Any?) -> Unit, composer, 576, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        7 -> {
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                    )
                }
                val line = (first as List<*>)[index] as Line
                val itemDirty = dirty and 0xe
                // second must be a Set of Strings. A line counts as selected when any element
                // equals its name: with the set {"A", "B"}, a line named "B" is selected and one
                // named "C" is not.
                val selectedNames = second as Set<*>
                val isSelected = selectedNames.any { (it as String) == line.name }
                composer.startReplaceableGroup(-1260262236)
                val onLineToggle = third as (String, Any?) -> Unit
                // The toggle wrapper is rebuilt when the handler instance or the line changes. The
                // selection state is not part of that check, because it is passed to the button
                // directly.
                val invalid = composer.changedInstance(onLineToggle) or
                    (((((itemDirty and 0x70) xor 0x30) > 32) && composer.changed(line)) ||
                        (itemDirty and 0x30) == 32)
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = BoundAction(22, onLineToggle, line)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // LineSelectionButton receives the line, its selection flag and the remembered
                // toggle.
                LineSelectionButton(line, isSelected, onClick as (Any?) -> Unit, composer, (itemDirty shr 3) and 0xe, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        8 -> {
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (composer.changed(scope)) 4 else 2)
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                    )
                }
                // first lists the subscriptions, second must be an OffsetDateTime, and third is
                // the click handler.
                val subscription = (first as List<*>)[index] as AidaSubscription
                val modifier = with(scope) { Modifier.fillParentMaxWidth() }
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)"
                    )
                }
                // The theme colors are read from the composition local. Their cardBackground
                // becomes the background of the clickable modifier.
                val colors = composer.consume(LocalHvvColors)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The modifier carries the tag "TicketOverview.subscription". Its
                // SubscriptionClickAction is built on every composition, not remembered. The card
                // also receives false and null, with 576 and 24 as its trailing integer arguments.
                AidaSubscriptionCard(
                    taggedClickable(
                        modifier, "TicketOverview.subscription", false, false, 0,
                        colors.cardBackground, null, null, null, null,
                        SubscriptionClickAction(third as (AidaSubscription) -> Unit, subscription, 0), 1982
                    ),
                    subscription,
                    second as OffsetDateTime,
                    false,
                    null,
                    composer,
                    576,
                    24
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        else -> {
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1043393750, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:218)"
                    )
                }
                // Unlike the other rows, first here must be an Array of DayOfWeek rather than a
                // List.
                val day = (first as Array<*>)[index] as DayOfWeek
                val itemDirty = dirty and 0xe
                // A day is selected when second contains it; an empty set leaves every day
                // unselected.
                val isSelected = (second as Set<*>).contains(day)
                composer.startReplaceableGroup(-1202521397)
                val onDayClick = third as (DayOfWeek) -> Unit
                val changedInstance = composer.changedInstance(onDayClick)
                val dayDirty = itemDirty and 0x70
                val invalid =
                    ((((dayDirty xor 0x30) > 32) && composer.changed(day)) || (itemDirty and 0x30) == 32) or
                        changedInstance
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The DayClickAction binds the day, so the button's callback takes no
                    // arguments.
                    onClick = DayClickAction(5, onDayClick, day)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The button gets null as its first argument and 1 as its last integer argument.
                WeekDayButton(null, day, isSelected, onClick as () -> Unit, composer, dayDirty, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}

/**
 * Untyped entry point for all variants. For the row variants, p2 must be a Number index, p3 the
 * Composer and p4 a Number of changed flags; a wrong argument type throws ClassCastException.
 * Every branch returns Unit.
 */
@OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
internal fun ScreenContentLambda.invokeOther(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    // Variants 0, 1, 4, 6, 7, 8 and 9 only forward to invokeItem, which performs the skip check
    // and draws the row.
    when (variant) {
        0 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        1 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        // p1 is not read. Page 0 shows the relevant-for-you tab with first's list state, and any
        // other page shows the all tab with second's. Both tabs receive third as their callback,
        // so page 1 and page 7 draw the same tab.
        2 -> {
            val page = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(
                    1376467442, changed, -1,
                    "de.zenbetro.info.feature.announcements.screen.overview.AnnouncementsOverviewScreen.<anonymous>.<anonymous> (AnnouncementsOverviewScreen.kt:105)"
                )
            }
            if (page == 0) {
                // The two pages use different group keys, so switching pages replaces the content
                // instead of reusing the other tab's slots.
                composer.startReplaceableGroup(200381790)
                AnnouncementsOverviewRelevantForYouTab(first as LazyListState, third as (Any?) -> Unit, composer, 0, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(200382006)
                AnnouncementsOverviewAllTab(second as LazyListState, third as (Any?) -> Unit, composer, 0, 0)
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        }
        3 -> {
            val headerScope = p1 as CollapsableHeaderScope
            val headerModifier = p2 as Modifier
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // The header builds its dirty mask the same way as the rows. The scope takes bits 0xe
            // and the modifier bits 0x70, adding 4 or 2 and 32 or 16 when the caller left a field
            // empty.
            val scopeDirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(headerScope)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x70) == 0) {
                scopeDirty or (if (composer.changed(headerModifier)) 32 else 16)
            } else {
                scopeDirty
            }
            // An unchanged scope and modifier, plus the caller's bit 128, give 146. The header is
            // then skipped while the composer is skipping.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1305053072, dirty, -1,
                        "de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineScreen.<anonymous> (AddFavoriteLineScreen.kt:173)"
                    )
                }
                // The collapsed fraction is read from the header scope and passed to SearchHeader,
                // so the header redraws as that fraction changes.
                val collapsedFraction = headerScope.collapsedFraction()
                val title = stringResource(R.string.favorites_addline_title, composer, 0)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)"
                    )
                }
                val colorsLocal = LocalHvvColors
                val colors = composer.consume(colorsLocal)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The title color is derived from the header background, while the header content
                // color is taken from a second read of the same color local.
                val titleColor = headerContentColor(colors.headerBackground, composer)
                val searchHint = stringResource(R.string.favorites_addline_search_hint, composer, 0)
                val inputDescription = stringResource(R.string.a11y_line_input, composer, 0)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)"
                    )
                }
                val headerColors = composer.consume(colorsLocal)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Only the modifier's bits are passed on: (dirty shr 3) and 0xe turns a modifier
                // field of 0x20 into 4. first and second must be no-argument functions, and third
                // a one-argument function.
                SearchHeader(
                    headerModifier, null, null, title, titleColor, searchHint, inputDescription,
                    collapsedFraction, headerColors.headerContent, first as () -> Unit,
                    third as (Any?) -> Unit, second as () -> Unit, composer, (dirty shr 3) and 0xe, 0, 6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            return Unit
        }
        4 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        6 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        7 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        8 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        9 -> {
            invokeItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            return Unit
        }
        10 -> {
            // p2 is the dismiss callback, which DismissAction wraps together with the screen
            // scope.
            val dismissDialog = p2 as (Any?) -> Unit
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(
                    1012789280, changed, -1,
                    "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:328)"
                )
            }
            val screenScope = first as ScreenScope
            val snackbarHostState = second as SnackbarHostState
            val context = third as Context
            // Both snackbar actions carry the same scope, snackbar host state and context, and
            // differ only in the 0 or 1 they are built with. All three actions are rebuilt on
            // every call.
            ActionsDialog(
                SnackbarContextAction(screenScope, snackbarHostState, context, 0),
                SnackbarContextAction(screenScope, snackbarHostState, context, 1),
                DismissAction(screenScope, dismissDialog, 0),
                composer,
                0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        }
        else -> {
            // This branch covers every variant not listed above. p2 must be the NavBackStackEntry
            // whose arguments are read.
            val entry = p2 as NavBackStackEntry
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            if (isTraceInProgress()) {
                traceEventStart(
                    709197697, changed, -1,
                    "de.zenbetro.info.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:1403)"
                )
            }
            // A missing arguments bundle, a missing "argument" key or a value that is not a
            // WebArgument all throw IllegalArgumentException naming WebArgument.
            val argument = entry.arguments?.get("argument") as? WebArgument
                ?: throw IllegalArgumentException("Can't parse argument into " + WebArgument::class.simpleName)
            val controller = first as NavHostController
            // first must be the NavHostController, second the screen scope and third the snackbar
            // host state. The controller is shared by the NavigationAction and the back action.
            WebViewScreen(
                argument,
                NavigationAction(controller, second as ScreenScope, third as SnackbarHostState, 25),
                NavigateBackAction(controller, 0),
                composer,
                WebArgument.`$stable`
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        }
    }
}
