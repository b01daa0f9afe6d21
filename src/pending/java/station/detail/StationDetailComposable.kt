/*
 * Packs the arguments for one of two composable calls into a single callable taking a Composer and
 * an Int, and chooses between them with an integer variant. Variant 0 carries the station detail
 * screen inputs. Variant 1 carries a titled menu with eleven actions. Fields a variant does not
 * use stay null. invoke casts the stored fields back to non-null types and repeats the call with
 * the stored flag words, so the same composable call can be run again with the captured inputs.
 */
package station.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place
import menu.AppMenuItems
import state.AppMenuState
import ui.component.ExpandableSheetState

/**
 * The primary constructor is private, so every instance comes from one of the two secondary
 * constructors. This keeps variant and the filled fields consistent: variant 0 fills the screen
 * fields, and variant 1 fills title, menuState, onMenuSelect and menuActions.
 */
class StationDetailComposable private constructor(
    val variant: Int,
    val modifier: Modifier,
    val place: Place?,
    val callbacks: DeparturesState?,
    val contentSlot: FootpathState?,
    val uiActions: AddressSearchResults?,
    val sheetState: ExpandableSheetState?,
    val draggableState: AnchoredDraggableState<*>?,
    val onItemClick: Function2<*, *, Unit>?,
    val onLineClick: Function2<*, *, Unit>?,
    val onServiceSelected: Function3<*, *, *, Unit>?,
    val onTabSelected: Function1<*, Unit>?,
    val onScrollChanged: Function1<*, Unit>?,
    val onDismiss: (() -> Unit)?,
    val onStopClick: Function2<*, *, Unit>?,
    val onRetry: (() -> Unit)?,
    val title: String?,
    val menuState: AppMenuState?,
    val onMenuSelect: Function1<*, Unit>?,
    val menuActions: List<() -> Unit>?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Sets variant 0 and nulls the four menu fields. Every screen argument is non-null here, so
     * the casts in invoke's first branch cannot fail.
     */
    constructor(
        modifier: Modifier,
        place: Place,
        callbacks: DeparturesState,
        contentSlot: FootpathState,
        uiActions: AddressSearchResults,
        sheetState: ExpandableSheetState,
        draggableState: AnchoredDraggableState<*>,
        onItemClick: Function2<*, *, Unit>,
        onLineClick: Function2<*, *, Unit>,
        onServiceSelected: Function3<*, *, *, Unit>,
        onTabSelected: Function1<*, Unit>,
        onScrollChanged: Function1<*, Unit>,
        onDismiss: () -> Unit,
        onStopClick: Function2<*, *, Unit>,
        onRetry: () -> Unit,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int,
    ) : this(
        0,
        modifier,
        place,
        callbacks,
        contentSlot,
        uiActions,
        sheetState,
        draggableState,
        onItemClick,
        onLineClick,
        onServiceSelected,
        onTabSelected,
        onScrollChanged,
        onDismiss,
        onStopClick,
        onRetry,
        null,
        null,
        null,
        null,
        changedFlags,
        changedFlags1,
        defaultFlags
    )

    /**
     * Sets variant 1 and nulls the fourteen screen fields, from place through onRetry. The eleven
     * actions are stored in order, so menuActions[0] is firstAction and menuActions[10] is
     * eleventhAction.
     */
    constructor(
        modifier: Modifier,
        title: String,
        menuState: AppMenuState,
        onMenuSelect: Function1<*, Unit>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        fifthAction: () -> Unit,
        sixthAction: () -> Unit,
        seventhAction: () -> Unit,
        eighthAction: () -> Unit,
        ninthAction: () -> Unit,
        tenthAction: () -> Unit,
        eleventhAction: () -> Unit,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int,
    ) : this(
        1,
        modifier,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        title,
        menuState,
        onMenuSelect,
        listOf(
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            fifthAction,
            sixthAction,
            seventhAction,
            eighthAction,
            ninthAction,
            tenthAction,
            eleventhAction
        ),
        changedFlags,
        changedFlags1,
        defaultFlags
    )

    /**
     * The changed argument is not used; the stored flag words are passed on instead. changedFlags
     * or 1 sets the lowest bit before updateChangedFlags, so a stored 0b100 becomes 0b101.
     * changedFlags1 is passed without that bit.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any value other than 0 takes the menu branch. Only the two secondary constructors set
        // variant, so the value there is always 1.
        when (variant) {
            0 -> StationDetailScreen(
                modifier,
                place as Place,
                callbacks as DeparturesState,
                contentSlot as FootpathState,
                uiActions as AddressSearchResults,
                sheetState as ExpandableSheetState,
                draggableState as AnchoredDraggableState<*>,
                onItemClick as Function2<*, *, Unit>,
                onLineClick as Function2<*, *, Unit>,
                onServiceSelected as Function3<*, *, *, Unit>,
                onTabSelected as Function1<*, Unit>,
                onScrollChanged as Function1<*, Unit>,
                onDismiss as () -> Unit,
                onStopClick as Function2<*, *, Unit>,
                onRetry as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedFlags1),
                defaultFlags
            )

            else -> {
                // Only the menu constructor reaches this branch, and it always builds an
                // eleven-entry list, so indices 0 through 10 are in range.
                val actions = menuActions as List<() -> Unit>
                // The actions are passed back in the order they were stored, so each lands in the
                // same position it had in the constructor call.
                AppMenuItems(
                    modifier,
                    title as String,
                    menuState as AppMenuState,
                    onMenuSelect as Function1<*, Unit>,
                    actions[0],
                    actions[1],
                    actions[2],
                    actions[3],
                    actions[4],
                    actions[5],
                    actions[6],
                    actions[7],
                    actions[8],
                    actions[9],
                    actions[10],
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    updateChangedFlags(changedFlags1),
                    defaultFlags
                )
            }
        }
    }
}
