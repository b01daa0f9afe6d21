/*
 * Packs the arguments of one of six composable calls into a single (Composer, Int) function
 * object, so the call can be replayed later with the same values. A kind number, set by each
 * secondary constructor, picks the branch in invoke, which casts the shared fields back to the
 * types that branch needs. Kinds 0 to 4 forward directly to a screen or item composable with the
 * stored change and default flags. Kind 5 is the body of a constraint layout that places an
 * optional chip group and a filter bar and reports changed helper layouts.
 */
package app.announcements.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.alarm.AlarmArgument
import app.alarm.AlarmSettingsScreen
import app.announcements.chips.ChipCallback
import app.announcements.chips.ChipGroup
import app.announcements.chips.ChipGroupConstraint
import app.announcements.chips.FilterBar
import app.announcements.chips.FilterBarConstraint
import app.announcements.filter.FilterSelection
import app.common.ContentLambda
import app.compose.layout.HelpersChangedCallback
import app.compose.util.accessibilityGroup
import app.departures.Departure
import app.departures.detail.DepartureDetailScreen
import app.places.PlaceItem
import app.places.PlaceItemState
import app.ui.routeplanner.RouteViaSearchScreen
import app.ui.routeplanner.RouteSearchState
import app.theme.LocalAppShapes
import de.zenbetro.info.navigation.argument.AnnouncementListArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.jvm.internal.Lambda

/**
 * Fields are untyped slots whose meaning depends on kind. Each secondary constructor fills them in
 * its own order and invoke casts them back, so a constructor and its invoke branch must change
 * together or a cast fails at run time.
 */
class ComposableSlot private constructor(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
    private val onClick: () -> Unit,
    private val onDismiss: Any?,
    private val content: Function<*>,
    private val items: Any?,
    private val callback: Any?,
    private val changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Kind 5 keeps the state in target, the scope in data, the helpers callback in onClick, the
     * selection in onDismiss and the list in items. The caller's changed flags go into defaults
     * while changed is fixed at 0, and this branch reads only defaults.
     */
    constructor(
        state: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: HelpersChangedCallback,
        list: List<*>,
        selection: FilterSelection,
        changed: Int,
        content: Function2<*, *, *>,
        callback: Function1<*, *>,
    ) : this(
        kind = 5,
        target = state,
        data = scope,
        onClick = onHelpersChanged,
        onDismiss = selection,
        content = content,
        items = list,
        callback = callback,
        changed = 0,
        defaults = changed,
    )

    constructor(
        modifier: Modifier,
        argument: AnnouncementListArgument,
        content: Function2<*, *, *>,
        onClick: () -> Unit,
        callback: Function1<*, *>,
        items: Function1<*, *>,
        onDismiss: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(0, modifier, argument, onClick, onDismiss, content, items, callback, changed, defaults)

    /**
     * Kind 1: onDismiss holds a plain () -> Unit here, where kind 0 stores a one-argument
     * function.
     */
    constructor(
        modifier: Modifier,
        state: RouteSearchState,
        onClick: () -> Unit,
        callback: Function1<*, *>,
        onDismiss: () -> Unit,
        content: Function2<*, *, *>,
        items: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(1, modifier, state, onClick, onDismiss, content, items, callback, changed, defaults)

    /**
     * Kind 2: content is a no-argument function, so invoke casts it to () -> Unit rather than
     * Function2.
     */
    constructor(
        modifier: Modifier,
        argument: AlarmArgument,
        onClick: () -> Unit,
        content: () -> Unit,
        onDismiss: () -> Unit,
        callback: Function1<*, *>,
        items: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(2, modifier, argument, onClick, onDismiss, content, items, callback, changed, defaults)

    /**
     * Kind 3: the name goes into data and the PlaceItemState into onDismiss, which invoke passes
     * back as the third argument.
     */
    constructor(
        place: Place,
        name: String,
        placeState: PlaceItemState,
        onClick: () -> Unit,
        content: Function2<*, *, *>,
        callback: Function1<*, *>,
        items: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(3, place, name, onClick, placeState, content, items, callback, changed, defaults)

    /**
     * Kind 4: the subtitle string is stored in callback and the list in items, and invoke puts
     * them back right after the title.
     */
    constructor(
        departure: Departure,
        title: String,
        subtitle: String,
        list: List<*>,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(4, departure, title, onClick, onDismiss, content, list, subtitle, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, flags: Int) {
        // Kinds 0 to 4 set the lowest bit of the stored changed flags before updateChangedFlags
        // and pass defaults unchanged; only kind 5 reads the flags given to invoke.
        when (kind) {
            0 -> AnnouncementListScreen(
                target as Modifier, data as AnnouncementListArgument, content as Function2<*, *, *>, onClick,
                callback as Function1<*, *>, items as Function1<*, *>, onDismiss as Function1<*, *>,
                composer, updateChangedFlags(changed or 1), defaults
            )
            1 -> RouteViaSearchScreen(
                target as Modifier, data as RouteSearchState, onClick, callback as Function1<*, *>,
                onDismiss as () -> Unit, content as Function2<*, *, *>, items as Function1<*, *>,
                composer, updateChangedFlags(changed or 1), defaults
            )
            2 -> AlarmSettingsScreen(
                target as Modifier, data as AlarmArgument, onClick, content as () -> Unit,
                onDismiss as () -> Unit, callback as Function1<*, *>, items as Function1<*, *>,
                composer, updateChangedFlags(changed or 1), defaults
            )
            3 -> PlaceItem(
                target as Place, data as String, onDismiss as PlaceItemState, onClick,
                content as Function2<*, *, *>, callback as Function1<*, *>, items as Function1<*, *>,
                composer, updateChangedFlags(changed or 1), defaults
            )
            4 -> DepartureDetailScreen(
                target as Departure, data as String, callback as String, items as List<*>, onClick,
                onDismiss as () -> Unit, content as Function2<*, *, *>,
                composer, updateChangedFlags(changed or 1), defaults
            )
            else -> {
                // Skips when flags masked with 0xb equal 2 and the composer allows skipping: flags
                // 2 gives 2 and may skip, flags 3 gives 3 and always runs.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1908965773, flags, -1,
                            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)"
                        )
                    }
                    (target as MutableState<Unit>).value = Unit
                    val scope = data as ConstraintLayoutScope
                    // The hash is read before reset so it can be compared after the children are
                    // composed. Reset clears earlier references, then createRefs hands out two:
                    // the first for the chip group, the second for the filter bar.
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    val (reference, reference1) = scope.createRefs()
                    // Opens a separate replaceable group for the chip group so that the group can
                    // appear or disappear between passes. The endReplaceableGroup after the if
                    // closes it whether or not the list is empty.
                    composer.startReplaceableGroup(-213825134)
                    val list = items as List<*>
                    // With an empty list no chip group is composed, but the filter bar is still
                    // placed.
                    if (list.isNotEmpty()) {
                        val chips = kotlin.jvm.internal.p_2.f0(list)
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -578225504, 0, -1,
                                "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)"
                            )
                        }
                        val shapes = composer.consume(LocalAppShapes)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val shape = shapes.medium
                        composer.startReplaceableGroup(-213824769)
                        // The chip group's constraint is remembered and rebuilt only when the
                        // second reference changes or nothing is stored yet (Composer.Empty), so
                        // passes with the same reference reuse one instance.
                        val referenceChanged = composer.changed(reference1)
                        var constraint = composer.rememberedValue()
                        if (referenceChanged || constraint === Composer.Empty) {
                            constraint = ChipGroupConstraint(reference1)
                            composer.updateRememberedValue(constraint)
                        }
                        val constrainBlock = constraint as (ConstrainScope) -> Unit
                        composer.endReplaceableGroup()
                        ChipGroup(
                            with(scope) { Modifier.constrainAs(reference, constrainBlock) }.accessibilityGroup(),
                            chips, null, shape, false,
                            ContentLambda(content as Function2<*, *, *>, list, onDismiss as FilterSelection, 19),
                            composer, 64, 20
                        )
                    }
                    composer.endReplaceableGroup()
                    // The filter bar always takes the second reference, the one the chip group's
                    // remembered constraint was built from.
                    val modifier = with(scope) { Modifier.constrainAs(reference1, FilterBarConstraint) }
                        .accessibilityGroup()
                    val selection = onDismiss as FilterSelection
                    // Only bits 0x70 of the caller's flags are kept and 0x40 is added; caller
                    // flags 0x30 give 0x70.
                    FilterBar(
                        modifier, selection, ChipCallback(callback as Function1<*, *>, selection, 1),
                        composer, (defaults and 0x70) or 0x40, 0
                    )
                    // helper layouts changed, so the constraints have to be measured again
                    if (scope.helpersHashCode != helpersHashCode) {
                        // Runs the helpers callback after the composition is applied, only when
                        // the hash differs from the value read before reset.
                        SideEffect(onClick, composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
