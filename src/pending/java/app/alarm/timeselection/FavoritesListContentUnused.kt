/*
 * Holds one Compose callback whose behaviour is chosen by mode: modes 1 and 2 fill a
 * LazyListScope, and modes 4 and 5 set semantics on a SemanticsPropertyReceiver. Every constructor
 * writes its arguments into the same seven untyped fields. The branch for its mode then casts them
 * back from those slots, so a constructor and its branch must agree on which field holds which
 * value. invoke(Any?) is the entry point; it casts its argument to the receiver type the mode
 * expects, and a mismatch throws ClassCastException.
 */
package app.alarm.timeselection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import app.favorites.ui2.BottomSpacer
import app.favorites.ui2.ErrorMessage
import app.favorites.ui2.FavoriteLineItem
import app.favorites.ui2.LineDivider
import app.favorites.ui2.SortDivider
import app.favorites.ui2.SortHeaderItem
import app.favorites.ui2.TopSpacer
import app.gestures.DragHandler
import app.lines.FavoriteLinesState
import app.model.departure.DepartureCluster
import app.text.appendPart
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place
import favorites.setplace.SearchResults
import favorites.setplace.SearchState
import favorites.setplace.Suggestions
import favorites.setplace.addFavoriteItems
import kotlin.jvm.internal.Lambda

// The kinds of the FavoritesListContent bag that nothing creates, kept apart so the bag holds only
// the kinds the program builds (0, 3, 6): the favourite lines list (1), the favourite place search
// or suggestions list (2), the bookmarked connection reminder description (4) and the departure
// cluster semantics (5). The code stands as the bag held it; nothing creates this class.

/**
 * The kinds 1, 2, 4 and 5 of [FavoritesListContent]; mode picks the branch, and the untyped fields
 * are reinterpreted per mode as in the bag.
 */
class FavoritesListContentUnused : Lambda<Unit>, (Any?) -> Unit {
    /**
     * Picks the branch in invoke, populateList and invoke(SemanticsPropertyReceiver); any value
     * other than 1, 2, 4 or 5 reaches the semantics overload and sets nothing there.
     */
    val mode: Int
    /**
     * Main datum of the mode: the favourite lines list in mode 1, the SearchState in mode 2, the
     * favourite-since text in mode 4 and the date description in mode 5; the other six slots are
     * reassigned the same way per constructor.
     */
    val source: Any?
    val extra: Any?
    val onFirst: Any?
    val onSecond: Any?
    val onThird: Any?
    val items: Any?
    val state: Any?

    /** Mode 1, the favourite lines list, is built through this general constructor. */
    constructor(
        source: Any?,
        extra: Any?,
        items: Any?,
        state: Any?,
        onFirst: Function1<*, *>,
        onSecond: Function1<*, *>,
        onThird: Function1<*, *>,
        mode: Int
    ) : super(1) {
        // The mode is taken from the caller. For mode 1, extra must be the sort MutableState,
        // items the AnalyticsViewModel and state the FavoriteLinesState, and the three callbacks
        // receive a FavoriteLine, as populateList casts them.
        this.mode = mode
        this.source = source
        this.extra = extra
        this.items = items
        this.state = state
        this.onFirst = onFirst
        this.onSecond = onSecond
        this.onThird = onThird
    }

    /**
     * Fixes mode 2. getSuggestions is read only when the state is SearchResults, and onDragContent
     * only when it is Suggestions.
     */
    constructor(
        groupedResults: SearchState,
        onPlaceAction: (Place, Boolean) -> Unit,
        startSearch: (Place) -> Unit,
        openItem: (Place) -> Unit,
        getSuggestions: (Place) -> Unit,
        onClose: () -> Unit,
        onDragContent: DragHandler
    ) : super(1) {
        this.mode = 2
        this.source = groupedResults
        this.extra = onPlaceAction
        this.onFirst = startSearch
        this.onSecond = openItem
        this.onThird = getSuggestions
        this.items = onClose
        this.state = onDragContent
    }

    /**
     * Fixes mode 4. A null reminder is allowed and makes the description stop after the
     * favourite-since and do-not-remind texts.
     */
    constructor(
        favoriteSinceDescription: String,
        reminder: BookmarkedConnectionReminder?,
        minutesBeforeStartDescription: String,
        atStartDescription: String,
        minutesBeforeArrivalDescription: String,
        atArrivalDescription: String,
        doNotRemindDescription: String
    ) : super(1) {
        this.mode = 4
        this.source = favoriteSinceDescription
        this.onFirst = reminder
        this.onSecond = minutesBeforeStartDescription
        this.onThird = atStartDescription
        this.extra = minutesBeforeArrivalDescription
        this.items = atArrivalDescription
        this.state = doNotRemindDescription
    }

    /**
     * Fixes mode 5. The one departure stored here is the argument passed to all three callbacks
     * reached from the semantics actions.
     */
    constructor(
        itemDateToDescription: String,
        onSelect: (DepartureCluster) -> Unit,
        departure: DepartureCluster,
        setAlarm: String,
        toggleFavorite: String,
        setAlarmAction: (DepartureCluster) -> Unit,
        toggleFavoriteAction: (DepartureCluster) -> Unit
    ) : super(1) {
        this.mode = 5
        this.source = itemDateToDescription
        this.onFirst = onSelect
        this.extra = departure
        this.items = setAlarm
        this.state = toggleFavorite
        this.onSecond = setAlarmAction
        this.onThird = toggleFavoriteAction
    }

    /**
     * Serves as lazy list content for modes 1 and 2 and as a semantics block for every other mode.
     * The argument must match that role, or the cast fails.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            1, 2 -> populateList(p1 as LazyListScope)
            else -> invoke(p1 as SemanticsPropertyReceiver)
        }
    }

    /**
     * Builds lazy list content for modes 1 and 2; mode 2 falls into the else branch.
     */
    fun populateList(scope: LazyListScope) {
        when (mode) {
            1 -> {
                // The top and bottom spacers are emitted whether or not lines exist, so an empty
                // list yields topSpacer, error and bottomSpacer.
                scope.item(
                    key = "topSpacer",
                ) {
                    TopSpacer()
                }

                val favoriteLines = source as SnapshotStateList<FavoriteLine>
                if (favoriteLines.isEmpty()) {
                    scope.item(
                        key = "error",
                    ) {
                        ErrorMessage()
                    }
                } else {
                    // The sort header and its divider appear only when at least one line exists,
                    // and they share the sort state with every line item.
                    val sortState = extra as MutableState<*>
                    val analyticsViewModel = items as AnalyticsViewModel
                    scope.item(
                        key = "sort"
                    ) {
                        SortHeaderItem(sortState, favoriteLines, analyticsViewModel)
                    }

                    scope.item(
                        key = "divider"
                    ) {
                        SortDivider()
                    }

                    val linesState = state as FavoriteLinesState
                    val onLineSelected = onFirst as (FavoriteLine) -> Unit
                    val onBookmarkClick = onSecond as (FavoriteLine) -> Unit
                    val onFeedback = onThird as (FavoriteLine) -> Unit
                    // Each line adds two items: the line itself, keyed by its FavoriteLine object,
                    // and a divider keyed by "divider" plus its lineId. Lazy list keys must be
                    // unique, so lines must differ in both. With three lines, the list holds
                    // topSpacer, sort, divider, six line items and bottomSpacer, which makes
                    // eleven.
                    favoriteLines.forEach { item ->
                        scope.item(
                            key = item
                        ) {
                            FavoriteLineItem(
                                linesState,
                                item,
                                onLineSelected,
                                onBookmarkClick,
                                onFeedback,
                                sortState,
                            )
                        }

                        scope.item(
                            key = "divider" + item.lineId
                        ) {
                            LineDivider()
                        }
                    }
                }

                scope.item(
                    key = "bottomSpacer"
                ) {
                    BottomSpacer()
                }
            }

            else -> {
                // Only SearchResults and Suggestions add items; any other SearchState leaves the
                // list empty.
                val groupedResults = source as SearchState

                if (groupedResults is SearchResults) {
                    val addresses = groupedResults.addresses
                    val places = groupedResults.places

                    val onPlaceAction = extra as (Place, Boolean) -> Unit
                    val startSearch = onFirst as (Place) -> Unit
                    val openItem = onSecond as (Place) -> Unit
                    val getSuggestions = onThird as (Place) -> Unit
                    val onClose = items as () -> Unit
                    // Search results pass the live search flag and getSuggestions but no drag
                    // handler.
                    scope.addFavoriteItems(
                        addresses = addresses,
                        smexContacts = groupedResults.smexContacts,
                        smexPlaces = groupedResults.smexPlaces,
                        places = places,
                        showTooltip = groupedResults.shouldShowTooltip(),
                        searchOngoing = groupedResults.isSearchOngoing,
                        onPlaceAction = onPlaceAction,
                        startSearch = startSearch,
                        openItem = openItem,
                        getSuggestions = getSuggestions,
                        onClose = onClose,
                    )
                } else if (groupedResults is Suggestions) {
                    val smexPlaces = groupedResults.smexPlaces

                    val onPlaceAction = extra as (Place, Boolean) -> Unit
                    val startSearch = onFirst as (Place) -> Unit
                    val openItem = onSecond as (Place) -> Unit
                    val onClose = items as () -> Unit
                    val onDragContent = state as DragHandler
                    // Suggestions pass empty address and place lists with searchOngoing false, so
                    // only smexPlaces are supplied. They also hand over the drag handler in place
                    // of getSuggestions.
                    scope.addFavoriteItems(
                        addresses = emptyList(),
                        smexPlaces = smexPlaces,
                        places = emptyList(),
                        showTooltip = groupedResults.shouldShowTooltip(),
                        searchOngoing = false,
                        onDragContent = onDragContent,
                        onPlaceAction = onPlaceAction,
                        startSearch = startSearch,
                        openItem = openItem,
                        onClose = onClose,
                    )
                }
            }
        }
    }

    /**
     * Mode 4 writes only a content description. Mode 5 writes a description, a click handler and
     * two custom actions, and every other mode leaves the receiver untouched.
     */
    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            4 -> {
                val favoriteSinceDescription = source as String
                val reminder = onFirst as BookmarkedConnectionReminder?
                val minutesBeforeStartDescription = onSecond as String
                val atStartDescription = onThird as String
                val minutesBeforeArrivalDescription = extra as String
                val atArrivalDescription = items as String
                val doNotRemindDescription = state as String

                val contentDescription =
                    buildString {
                        appendPart(favoriteSinceDescription)

                        // A missing or disabled reminder adds the do-not-remind text after the
                        // favourite-since text and skips all timing parts.
                        if (reminder == null || !reminder.isEnabled) {
                            appendPart(doNotRemindDescription)
                            return@buildString
                        }

                        // Each timing pair depends on its own minute value: a negative value hands
                        // null to appendPart in place of both texts. For example,
                        // minutesPriorStart 10 with minutesPriorChange -1 passes the two start
                        // texts and nulls for the two arrival texts.
                        appendPart(if (reminder.minutesPriorStart >= 0) minutesBeforeStartDescription else null)
                        appendPart(if (reminder.minutesPriorStart >= 0) atStartDescription else null)
                        appendPart(if (reminder.minutesPriorChange >= 0) minutesBeforeArrivalDescription else null)
                        appendPart(if (reminder.minutesPriorChange >= 0) atArrivalDescription else null)
                    }
                receiver.contentDescription = contentDescription
            }

            5 -> {
                val itemDateToDescription = source as String
                receiver.contentDescription = itemDateToDescription

                val departure = extra as DepartureCluster
                val onSelect = onFirst as (DepartureCluster) -> Unit
                // Clicking selects this departure and returns true to report the action as
                // handled.
                receiver.onClick {
                    onSelect.invoke(departure)
                    true
                }

                val setAlarm = items as String
                val toggleFavorite = state as String
                val setAlarmAction = onSecond as (DepartureCluster) -> Unit
                val toggleFavoriteAction = onThird as (DepartureCluster) -> Unit

                // Two actions, labelled by the set-alarm and toggle-favourite texts, each call
                // their callback with the same departure and report success.
                val customActions = buildList {
                    add(
                        CustomAccessibilityAction(
                            setAlarm,
                        ) {
                            setAlarmAction(departure)
                            true
                        },
                    )
                    add(
                        CustomAccessibilityAction(toggleFavorite) {
                            toggleFavoriteAction(departure)
                            true
                        },
                    )
                }

                receiver.customActions = customActions
            }
        }
    }
}
