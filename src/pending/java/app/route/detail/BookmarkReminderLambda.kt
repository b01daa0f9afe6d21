/*
 * Holds three callback bodies behind one Function1: building the route detail list, building
 * accessibility semantics for a schedule row, and handling the result of the bookmarked connection
 * reminder dialog. Each public constructor puts its arguments into the untyped slots in a fixed
 * order, and invoke casts them back by that same mapping. The slot order in a constructor and its
 * matching branch must therefore change together. The argument to invoke is a LazyListScope, a
 * SemanticsPropertyReceiver or a Boolean, depending on the variant.
 */
package app.route.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import ui.component.DispatchLambda
import app.reminder.confirmReminder
import app.reminder.readBooleanState
import app.tariff.TariffMode
import app.text.appendPart as appendSegment
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Three lambdas sharing one class: [kind] selects the variant, and each constructor
 * stores its own captured values in the shared slots.
 */
class BookmarkReminderLambda private constructor(
    private val kind: Int,
    private val secondaryCallback: Any?,
    private val callback: Any?,
    private val context: Any?,
    private val text: Any?,
    private val owner: Any?,
    private val viewModel: Any?,
    private val argument: Any?,
    private val snackbarHostState: Any?,
    private val state: Any?
) : Function1<Any?, Unit> {

    /**
     * List variant (kind 0): content goes to context, sectionHandler to text,
     * secondarySectionHandler to owner, sectionContent to viewModel, sectionDecorator to argument,
     * info to snackbarHostState, headerState to state, onSectionEvent to secondaryCallback and
     * onItemAction to callback.
     */
    constructor(
        content: RouteDetailUiState,
        sectionHandler: (Any?, Any?) -> Unit,
        sectionContent: (Any?, Any?, Any?) -> Unit,
        sectionDecorator: (Any?, Any?, Any?, Any?) -> Unit,
        secondarySectionHandler: (Any?, Any?) -> Unit,
        onSectionEvent: (Any?) -> Unit,
        info: ScheduleInfo,
        headerState: State<*>,
        onItemAction: (Any?) -> Unit
    ) : this(
        0,
        onSectionEvent,
        onItemAction,
        content,
        sectionHandler,
        secondarySectionHandler,
        sectionContent,
        sectionDecorator,
        info,
        headerState
    )

    /**
     * Semantics variant (kind 1): the five lines go to context, text, owner, viewModel and
     * argument. itemsLine goes to callback, items to snackbarHostState, actionLabel to state and
     * onAction to secondaryCallback.
     */
    constructor(
        firstLine: String?,
        secondLine: String?,
        thirdLine: String?,
        fourthLine: String?,
        fifthLine: String?,
        itemsLine: String?,
        items: ArrayList<*>,
        actionLabel: String,
        onAction: (List<*>) -> Unit
    ) : this(
        1,
        onAction,
        itemsLine,
        firstLine,
        secondLine,
        thirdLine,
        fourthLine,
        fifthLine,
        items,
        actionLabel
    )

    /**
     * Dialog variant (kind 2): every slot holds the parameter of the same name.
     */
    constructor(
        secondaryCallback: (Boolean) -> Unit,
        callback: (Boolean) -> Unit,
        context: Context,
        text: String,
        owner: CoroutineScope,
        viewModel: BookmarkedConnectionReminderDialogViewModel,
        argument: DialogBookmarkedConnectionReminderArgument,
        snackbarHostState: SnackbarHostState,
        state: State<Boolean>
    ) : this(2, secondaryCallback, callback, context, text, owner, viewModel, argument, snackbarHostState, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            // Adds list items in this order: the header, the route sections, the primary and
            // secondary actions, and last the tariff zones, which appear only when some exist.
            0 -> {
                val lazyListScope = p1 as LazyListScope
                val headerState = state as State<*>
                lazyListScope.item { RouteDetailHeader(headerState) }
                lazyListScope.routeSectionItems(
                    context as RouteDetailUiState,
                    0,
                    text as (Any?, Any?) -> Unit,
                    viewModel as (Any?, Any?, Any?) -> Unit,
                    argument as (Any?, Any?, Any?, Any?) -> Unit,
                    owner as (Any?, Any?) -> Unit,
                    secondaryCallback as (Any?) -> Unit
                )
                val onItemAction = callback as (Any?) -> Unit
                lazyListScope.item { PrimaryActionItem(onItemAction) }
                lazyListScope.item { SecondaryActionItem(onItemAction) }
                val info = snackbarHostState as ScheduleInfo
                // A missing tariffInfo or tariffRegions gives an empty list, not null. Each Zonal
                // region contributes its own regions list.
                val zonal = info.tariffInfo?.tariffRegions
                    ?.filter { it.regionType is TariffMode.Zonal }
                    ?.map { it.regions }
                    ?: emptyList()
                val rmv = info.tariffInfo?.tariffRegions
                    ?.filter { it.regionType is TariffMode.Rmv }
                    ?.map { it.regions }
                    ?: emptyList()
                // For example, one Zonal region and no Rmv regions still adds both the header and
                // the zones item. With neither kind, nothing for tariffs is added.
                if (zonal.isNotEmpty() || rmv.isNotEmpty()) {
                    lazyListScope.item { TariffZonesHeader() }
                    lazyListScope.item { TariffZonesItem(zonal, rmv) }
                }
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val items = snackbarHostState as List<*>
                val builder = StringBuilder()
                // Lines are appended in constructor order. The items line is passed only when
                // items is non-empty; otherwise null goes to appendSegment.
                builder.appendSegment(context as String?)
                builder.appendSegment(text as String?)
                builder.appendSegment(owner as String?)
                builder.appendSegment(viewModel as String?)
                builder.appendSegment(argument as String?)
                builder.appendSegment(if (items.isNotEmpty()) callback as String? else null)
                receiver.contentDescription = builder.toString()
                val actionLabel = state as String
                // The custom action list is empty when items is empty, so the action is offered
                // only together with the items line.
                receiver.customActions = buildList {
                    if (items.isNotEmpty()) {
                        add(
                            CustomAccessibilityAction(
                                actionLabel,
                                DispatchLambda(1, secondaryCallback as (List<*>) -> Unit, items)
                            )
                        )
                    }
                }
            }
            else -> {
                // secondaryCallback holds the dismiss callback. callback is the other (Boolean) ->
                // Unit handler and runs only when the captured state reads true.
                val dismiss = secondaryCallback as (Boolean) -> Unit
                // A true result confirms the reminder through confirmReminder with the captured
                // context, text, scope, view model, argument and snackbar host.
                if (p1 as Boolean) {
                    confirmReminder(
                        context as Context,
                        text as String,
                        owner as CoroutineScope,
                        viewModel as BookmarkedConnectionReminderDialogViewModel,
                        argument as DialogBookmarkedConnectionReminderArgument,
                        snackbarHostState as SnackbarHostState
                    )
                } else if (!readBooleanState(state as State<Boolean>)) {
                    // On a false result with a false state, only dismiss is called.
                    dismiss(false)
                } else {
                    (callback as (Boolean) -> Unit)(false)
                    // With a true state, callback(false) runs first and then dismiss(false).
                    dismiss(false)
                }
            }
        }
    }
}
