/*
 * Supplies one of three kinds of Compose content from a single one-argument function object,
 * picked by an integer mode: the body of the time selection list, a launcher for a favourite
 * place's action dialog, or the accessibility semantics of a departure card. Every constructor
 * writes its arguments into the same eight untyped fields, and invoke casts them back by mode, so
 * a field's meaning depends on which constructor filled it. Mode 0 (second constructor) expects a
 * LazyListScope argument. Mode 3 (first constructor) expects a Place. Any other mode, including 6
 * from the third constructor, expects a SemanticsPropertyReceiver, so the caller must pass the
 * argument kind that matches the mode.
 */
package app.alarm.timeselection

import model.timeframe.Disturbance
import java.time.DayOfWeek
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import app.util.formatLocalizedName
import app.home.dashboard.showFavoritePlaceActions
import app.places.FavoriteBase
import app.screen.lambdas.SelectionDialogState
import app.text.appendPart
import strings.resourceString as localizedString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import departures.Departure
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extends Lambda with arity 1, so an instance can be passed wherever a one-argument Kotlin
 * function is expected, such as LazyColumn content or a semantics block.
 */
class FavoritesListContent : Lambda<Unit>, (Any?) -> Unit {
    /**
     * Chooses the branch in invoke; the first constructor takes it from the caller, and the other
     * two fix it to 0 and 6.
     */
    val mode: Int
    /**
     * These fields are typed Any? because their content changes with the mode; for example, source
     * holds the expanded weekdays in mode 0, a Context in mode 3 and the Departure in mode 6.
     */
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
        // The caller picks the mode here, and the stored values must match that branch's casts;
        // mode 3 reads a Context, DashboardViewModel, CoroutineScope, SelectionDialogState and
        // three Place callbacks.
        this.mode = mode
        this.source = source
        this.extra = extra
        this.items = items
        this.state = state
        this.onFirst = onFirst
        this.onSecond = onSecond
        this.onThird = onThird
    }

    constructor(
        expandedItems: Set<DayOfWeek>,
        onSelect: (DayOfWeek) -> Unit,
        items: List<Disturbance>,
        onSort: (Int) -> Unit,
        onBack: (UInt) -> Unit,
        onTimeSelected: (UInt) -> Unit,
        sortOrder: State<Boolean>
    ) : super(1) {
        // This mapping must mirror the casts in populateList; for example, onTimeSelected goes
        // into extra and onBack into onThird.
        this.mode = 0
        this.source = expandedItems
        this.onFirst = onSelect
        this.items = items
        this.onSecond = onSort
        this.onThird = onBack
        this.extra = onTimeSelected
        this.state = sortOrder
    }

    constructor(
        departure: Departure,
        context: Context,
        name: AnnotatedString,
        onSelect: (Departure) -> Unit,
        actionLabel: String,
        onAction: (List<String>, Departure) -> Unit,
        actionItems: List<String>
    ) : super(1) {
        // The context goes into onSecond, the name into onThird and the action callback into
        // state, matching the reads in the semantics invoke.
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
            // Mode 0 treats the argument as a LazyListScope; any other mode passing a
            // different receiver here would fail the cast.
            0 -> populateList(p1 as LazyListScope)

            // Mode 3 builds localized action labels for one favourite place and opens a selection
            // dialog with them.
            3 -> {
                val favoritePlace = p1 as Place
                val context = source as Context
                val favoriteViewModel = extra as DashboardViewModel
                val coroutineScope = items as CoroutineScope
                val selectionDialogState = state as SelectionDialogState
                val onEditLocation = onFirst as (Place) -> Unit
                val onEditName = onSecond as (Place) -> Unit
                val onDelete = onThird as (Place) -> Unit

                // A FavoriteBase place never gets a rename label: with a missing coordinate it
                // gets only the single set label, otherwise edit location and delete.
                val actions =
                    when (favoritePlace.favoriteType) {
                        is FavoriteBase -> {
                            buildList {
                                if (favoritePlace.isMissingCoordinate)
                                    add(localizedString(R.string.favorites_set_special_favorite_place, context))
                                else {
                                    add(localizedString(R.string.favorites_edit_location, context))
                                    // Delete
                                    add(localizedString(R.string.favorite_location_edit_action_delete, context))
                                }
                            }
                        }
                        // Any other favourite (OtherFavorite) can be moved, renamed or deleted.
                        else -> {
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
                // The labels are passed on in the order built here, alongside the three callbacks.
                val options = actions.toImmutableList()

                // launch returns at once, so invoke does not wait for the dialog; the helper runs
                // on the caller's scope.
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
     * Builds the lazy list content of mode 0 (the time selection list).
     */
    fun populateList(scope: LazyListScope) {
        // Only mode 0 adds anything; for any other mode the scope is left empty.
        when (mode) {
            0 -> {
                // These casts are unchecked, so wrong element or parameter types only fail later,
                // when the values are used.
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
                    // The first item shows the weekday selection with its expanded set and
                    // selection callback.
                    with(TimeSelectionDaysItem(expandedItems, onSelect)) { Content() }
                }

                scope.item {
                    // The second item gets the periods with the sort, drag and selection callbacks
                    // and the sort order state.
                    PeriodsContent(
                        time = periods,
                        onSort = onSort,
                        onDragContent = onBack,
                        onTimeSelected = onTimeSelected,
                        sortOrder = sortOrder,
                    )
                }
            }
        }
    }

    /**
     * Fills the departure card's semantics: a test tag, a spoken description, a click action and
     * one custom action. It reads only the fields set by the departure constructor.
     */
    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            // Mode 6, the single departure card.
            else -> {
                receiver.testTag = "SingleDeparture.card"

                val departure = source as Departure
                val context = onSecond as Context
                val name = onThird as AnnotatedString

                // The description is built in this order: the service name part; then, if a
                // direction exists, the direction label and the direction, each followed by a line
                // break; then the departure label, the name and the platform part.
                receiver.contentDescription =
                    buildString {
                        appendPart(formatLocalizedName(context, departure.service))

                        val direction = departure.service.direction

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

                        // toString on an AnnotatedString gives its plain text, so styling is
                        // dropped from the spoken name.
                        append(name.toString())
                        appendLine()

                        appendPart(departure.platform)
                    }

                val onSelect = onFirst as (Departure) -> Unit
                // The lambda returns true so the click is reported as handled.
                receiver.onClick {
                    onSelect.invoke(departure)
                    true
                }

                val actionLabel = extra as String
                val onAction = state as (List<String>, Departure) -> Unit
                val actionItems = items as List<String>

                // Exactly one custom action is exposed; it passes the whole actionItems list and
                // the departure to onAction.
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
