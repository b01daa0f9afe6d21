package app.alarm.timeselection

import model.timeframe.Disturbance
import java.time.DayOfWeek
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import app.app.util.formatLocalizedName
import app.favorites.ui2.BottomSpacer
import app.favorites.ui2.ErrorMessage
import app.favorites.ui2.FavoriteLineItem
import app.favorites.ui2.LineDivider
import app.favorites.ui2.SortDivider
import app.favorites.ui2.SortHeaderItem
import app.favorites.ui2.TopSpacer
import app.gestures.DragHandler
import app.home.dashboard.showFavoritePlaceActions
import app.lines.FavoriteLinesState
import app.model.departure.DepartureCluster
import app.places.FavoriteBase
import app.places.OtherFavorite
import app.screen.lambdas.SelectionDialogState
import app.util.text.appendPart
import app.util.text.localizedString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.locality.Place
import departures.Departure2
import favorites.setplace.SearchResults
import favorites.setplace.SearchState
import favorites.setplace.Suggestions
import favorites.setplace.addFavoriteItems
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One function object serves several unrelated call sites; mode picks the branch, and the eight
 * untyped fields are reinterpreted per mode, so each constructor's field assignment must match the
 * casts in that mode's branch exactly.
 */
class FavoritesListContent : Lambda<Unit>, (Any?) -> Unit {
    val mode: Int
    val source: Any?
    val extra: Any?
    val onFirst: Any?
    val onSecond: Any?
    val onThird: Any?
    val items: Any?
    val state: Any?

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
        // The general constructor stores arguments verbatim; whatever the caller passes must
        // already have the runtime types that the chosen mode's branch casts to, or invoke throws
        // ClassCastException.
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
     * Mode 0: time selection list. The field slots differ from the parameter order, for example
     * extra holds onTimeSelected and onThird holds onBack, matching the casts in populateList.
     */
    constructor(
        expandedItems: Set<DayOfWeek>,
        onSelect: (DayOfWeek) -> Unit,
        items: List<Disturbance>,
        onSort: (Int) -> Unit,
        onBack: (UInt) -> Unit,
        onTimeSelected: (UInt) -> Unit,
        sortOrder: State<Boolean>
    ) : super(1) {
        this.mode = 0
        this.source = expandedItems
        this.onFirst = onSelect
        this.items = items
        this.onSecond = onSort
        this.onThird = onBack
        this.extra = onTimeSelected
        this.state = sortOrder
    }

    /**
     * Mode 2: search or suggestions list. onClose lives in items and the drag handler in state;
     * populateList reads them from those slots.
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
     * Mode 4: reminder content description. Only strings and the nullable reminder are kept; the
     * semantics branch decides which strings are spoken.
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
     * Mode 5: departure cluster semantics with click and two custom actions.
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
     * Mode 6: single departure semantics; the Context is kept in onSecond and used to resolve
     * localized strings when the semantics block runs.
     */
    constructor(
        departure: Departure2,
        context: Context,
        name: AnnotatedString,
        onSelect: (Departure2) -> Unit,
        actionLabel: String,
        onAction: (List<String>, Departure2) -> Unit,
        actionItems: List<String>
    ) : super(1) {
        this.mode = 6
        this.source = departure
        this.onSecond = context
        this.onThird = name
        this.onFirst = onSelect
        this.extra = actionLabel
        this.state = onAction
        this.items = actionItems
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            // Modes 0 to 2 treat the argument as a LazyListScope; any other mode passing a
            // different receiver here would fail the cast.
            0, 1, 2 -> populateList(p1 as LazyListScope)

            // Mode 3 is only reachable through the general constructor, with source a Context,
            // extra the view model, items a CoroutineScope and state the dialog state.
            3 -> {
                val favoritePlace = p1 as Place
                val context = source as Context
                val favoriteViewModel = extra as DashboardViewModel
                val coroutineScope = items as CoroutineScope
                val selectionDialogState = state as SelectionDialogState
                val onEditLocation = onFirst as (Place) -> Unit
                val onEditName = onSecond as (Place) -> Unit
                val onDelete = onThird as (Place) -> Unit

                val actions =
                    when (favoritePlace.favoriteType) {
                        is FavoriteBase -> {
                            buildList {
                                // A base favorite without a coordinate has nothing to edit or
                                // delete yet, so the only option offered is to set it.
                                if (favoritePlace.isMissingCoordinate)
                                    add(localizedString(R.string.favorites_set_special_favorite_place, context))
                                else {
                                    add(localizedString(R.string.favorites_edit_location, context))
                                    // Delete
                                    add(localizedString(R.string.favorite_location_edit_action_delete, context))
                                }
                            }
                        }
                        is OtherFavorite -> {
                            listOf(
                                localizedString(
                                    R.string.favorites_edit_location,
                                    context,
                                ),
                                // Edit name
                                localizedString(
                                    R.string.favorites_edit_name,
                                    context,
                                ),
                                // Delete
                                localizedString(
                                    R.string.favorite_location_edit_action_delete,
                                    context,
                                )
                            )
                        }
                    }
                // The option list order must stay aligned with how showFavoritePlaceActions maps a
                // chosen option back to edit location, edit name or delete.
                val options = p_2.f0(actions)

                // The dialog is shown from a coroutine because showFavoritePlaceActions is
                // launched in the supplied scope rather than called directly from this callback.
                coroutineScope.launch {
                    showFavoritePlaceActions(
                        selectionDialogState,
                        options,
                        context,
                        onEditLocation,
                        favoritePlace,
                        onEditName,
                        onDelete,
                        favoriteViewModel,
                    )
                }
            }

            else -> invoke(p1 as SemanticsPropertyReceiver)
        }
    }

    /**
     * Builds lazy list content for modes 0, 1 and 2; mode 2 falls into the else branch.
     */
    fun populateList(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val expandedItems = source as Set<DayOfWeek>
                val onSelect = onFirst as (DayOfWeek) -> Unit
                val periods = items as List<Disturbance>
                val onSort = onSecond as (Int) -> Unit
                val onBack = onThird as (UInt) -> Unit
                val onTimeSelected = extra as (UInt) -> Unit
                val sortOrder = state as State<Boolean>
                // The weekday selection and the periods list are two separate items, so each is
                // composed and recycled independently.
                scope.item {
                    with(TimeSelectionDaysItem(expandedItems, onSelect)) { Content() }
                }

                scope.item {
                    PeriodsContent(
                        time = periods,
                        onSort = onSort,
                        onDragContent = onBack,
                        onTimeSelected = onTimeSelected,
                        sortOrder = sortOrder,
                    )
                }
            }

            1 -> {
                // Fixed string keys keep scroll position stable when lines are added or removed;
                // they must not collide with line item keys.
                scope.item(
                    key = "topSpacer",
                ) {
                    TopSpacer()
                }

                val favoriteLines = source as SnapshotStateList<FavoriteLine>
                // With no favorite lines only the error item is shown, between the two spacers;
                // sort header and dividers are skipped.
                if (favoriteLines.isEmpty()) {
                    scope.item(
                        key = "error",
                    ) {
                        ErrorMessage()
                    }
                } else {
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
                    // Each line contributes two items; the line item is keyed by the FavoriteLine
                    // itself, so two equal lines would produce duplicate keys and the lazy list
                    // throws.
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

                        // Divider keys are prefixed with "divider" plus lineId; two lines sharing
                        // a lineId would collide here.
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
                val groupedResults = source as SearchState

                // Only SearchResults and Suggestions produce content; any other SearchState leaves
                // the list empty.
                if (groupedResults is SearchResults) {
                    val addresses = groupedResults.addresses
                    val places = groupedResults.places

                    val onPlaceAction = extra as (Place, Boolean) -> Unit
                    val startSearch = onFirst as (Place) -> Unit
                    val openItem = onSecond as (Place) -> Unit
                    val getSuggestions = onThird as (Place) -> Unit
                    val onClose = items as () -> Unit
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
                    // Suggestions show only the smex places; addresses and places are passed empty
                    // and searchOngoing is false because no search is running.
                    val smexPlaces = groupedResults.smexPlaces

                    val onPlaceAction = extra as (Place, Boolean) -> Unit
                    val startSearch = onFirst as (Place) -> Unit
                    val openItem = onSecond as (Place) -> Unit
                    val onClose = items as () -> Unit
                    val onDragContent = state as DragHandler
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

                        // A missing or disabled reminder ends the description with the
                        // do-not-remind text; the timing texts are not added.
                        if (reminder == null || !reminder.isEnabled) {
                            appendPart(doNotRemindDescription)
                            return@buildString
                        }

                        // A negative minutesPriorStart means no start reminder, so both start
                        // texts are dropped; appendPart receiving null is expected to add nothing.
                        appendPart(if (reminder.minutesPriorStart >= 0) minutesBeforeStartDescription else null)
                        appendPart(if (reminder.minutesPriorStart >= 0) atStartDescription else null)
                        // The same rule applies to arrival texts via minutesPriorChange; for
                        // example start at 5 and change at -1 speaks only the two start texts.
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
                // Returning true reports the click as handled to accessibility services.
                receiver.onClick {
                    onSelect.invoke(departure)
                    true
                }

                val setAlarm = items as String
                val toggleFavorite = state as String
                val setAlarmAction = onSecond as (DepartureCluster) -> Unit
                val toggleFavoriteAction = onThird as (DepartureCluster) -> Unit

                // Two custom actions let screen reader users set an alarm or toggle the favorite
                // without reaching the inner buttons.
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

            else -> {
                // The test tag identifies the card in UI tests and is set before the other
                // properties regardless of content.
                receiver.testTag = "SingleDeparture.card"

                val departure = source as Departure2
                val context = onSecond as Context
                val name = onThird as AnnotatedString

                receiver.contentDescription =
                    buildString {
                        appendPart(context.formatLocalizedName(departure.service))

                        val direction = departure.service.direction

                        // Direction label and value each end with a line break so they are read as
                        // separate phrases; they are left out when there is no direction.
                        if (direction != null) {
                            // Direction
                            append(
                                localizedString(R.string.a11y_service_direction, context),
                            )
                            appendLine()
                            append(direction)
                            appendLine()
                        }

                        append(localizedString(R.string.a11y_departure, context))
                        appendLine()

                        // The AnnotatedString is reduced to its plain text, dropping styling, for
                        // speech.
                        append(name.toString())
                        appendLine()

                        appendPart(departure.platform)
                    }

                val onSelect = onFirst as (Departure2) -> Unit
                receiver.onClick {
                    onSelect.invoke(departure)
                    true
                }

                val actionLabel = extra as String
                val onAction = state as (List<String>, Departure2) -> Unit
                val actionItems = items as List<String>

                receiver.customActions =
                    buildList {
                        add(
                            CustomAccessibilityAction(label = actionLabel) {
                                onAction(actionItems, departure)
                                true
                            },
                        )
                    }
            }
        }
    }
}
