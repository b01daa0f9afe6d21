/*
 * Stores the arguments of one composable call in eight untyped slots plus two Int masks, and
 * replays that call each time Compose invokes the object with a composer and a changed mask. Each
 * secondary constructor writes its parameters into the slots in its own order. Eight of them fix
 * the type code and two take it from the caller. invoke casts the slots back per branch, so a
 * constructor's slot order and its branch's casts must be edited together. Every branch but 8
 * forwards the stored masks. Branch 8 lays out a ConstraintLayout body inline and reports helper
 * changes as a side effect.
 */
package app.alarm.timeselection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.ViewModelStoreOwner
import appinfo.AppInfoContent
import app.data.database.DispatchLambda
import constraints.HelpersChangedCallback
import de.zenbetro.info.navigation.argument.FavoritesOverviewArgument
import de.zenbetro.info.repositories.repository.location.Coordinate
import ui.component.AnnouncementInfo
import ui.component.BottomConstraintBlock
import ui.component.ConstrainEndToParent
import departures.DepartureClusterContent
import departures.calendarStrip
import app.map.dialog.MultipleActionsDialog
import favoritename.SetFavoriteNameContent
import app.screen.state.UiState
import favorites.overview.FavoritesScreen
import location.LocationState
import model.DepartureCluster
import app.compose.util.applyIfWithDefaults
import app.bookmark.reminder.BookmarkedConnectionReminderDialog
import routeoptions.RouteOptions
import app.route.compose.LocalShapes
import ticketoverview.TicketCategory
import ticketoverview.TicketOverviewArgument
import ticketoverview.TicketOverviewContent
import ticketoverview.TicketOverviewScaffold
import app.wallet.WalletDialog
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Restart body for several composables; [type] selects which one is called with the stored arguments.
 */
class ScreenLambda private constructor(
    val type          : Int,
    val first         : Any?,
    val second        : Any?,
    val callback      : Any?,
    val third         : Any?,
    val fourth        : Any?,
    val fifth         : Any?,
    val sixth         : Any?,
    val extra         : Any?,
    val flags         : Int,
    val changedFlags  : Int,
) : (Composer, Int) -> Unit {

    /**
     * Type 8 stores state in first, the ConstraintLayout scope in second, onHelpersChanged in
     * callback and the cluster in third. The route and departure callbacks go in fourth to sixth
     * and onAnnouncementClick in extra. Here changed lands in flags and changedFlags is 0, because
     * branch 8 builds its child mask from flags and never reads changedFlags.
     */
    constructor(
        state: MutableState<*>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: HelpersChangedCallback,
        departureCluster: DepartureCluster,
        onRouteClick: Function1<*, *>,
        onLongRouteClick: Function1<*, *>,
        onDepartureAction: Function1<*, *>,
        changed: Int,
        onAnnouncementClick: Function1<*, *>,
    ) : this(8, state, scope, onHelpersChanged, departureCluster, onRouteClick, onLongRouteClick, onDepartureAction,
        onAnnouncementClick, changed, 0)

    /**
     * Type 0 puts onConstellationScreenCreate in callback, onStartChoosingTimeFrom in third,
     * updateMinute in fourth, updateExactHour in fifth, onStartChoosingTimeUntil in sixth and
     * updateHour in extra. Defaults go to flags and changed to changedFlags, a pattern every
     * constructor except type 8 follows.
     */
    constructor(
        modifier: Modifier,
        owner: ViewModelStoreOwner,
        onConstellationScreenCreate: Function0<*>,
        onStartChoosingTimeFrom: Function0<*>,
        updateMinute: Function1<*, *>,
        updateHour: Function2<*, *, *>,
        onStartChoosingTimeUntil: Function0<*>,
        updateExactHour: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(0, modifier, owner, onConstellationScreenCreate, onStartChoosingTimeFrom, updateMinute, updateExactHour,
        onStartChoosingTimeUntil, updateHour, defaults, changed)

    /**
     * Type 2 puts onSaveSelectionClick in callback, onDismissRequest in third, onSaveClick in
     * fourth, textFieldValue in fifth, txtDefaultName in sixth and location in extra, matching the
     * casts in branch 2.
     */
    constructor(
        modifier: Modifier,
        uiState: UiState,
        txtDefaultName: String,
        textFieldValue: TextFieldValue,
        onSaveClick: Function1<*, *>,
        location: Coordinate,
        onSaveSelectionClick: Function0<*>,
        onDismissRequest: Function0<*>,
        changed: Int,
        defaults: Int,
    ) : this(2, modifier, uiState, onSaveSelectionClick, onDismissRequest, onSaveClick, textFieldValue, txtDefaultName,
        location, defaults, changed)

    /**
     * Type 4 keeps appInfo in third and otaLanguageInfo in sixth, and branch 4 reads both back as
     * String. It also stores languageList in fourth, padding in fifth, onBackClicked in callback
     * and chooseLanguages in extra.
     */
    constructor(
        modifier: Modifier,
        locationState: LocationState,
        appInfo: String,
        otaLanguageInfo: String,
        languageList: List<*>,
        padding: PaddingValues,
        onBackClicked: Function0<*>,
        chooseLanguages: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(4, modifier, locationState, onBackClicked, appInfo, languageList, padding, otaLanguageInfo,
        chooseLanguages, defaults, changed)

    /**
     * The caller supplies the type here. State goes in second, onClick in callback, onSelect in
     * fourth, and the four values in third, sixth, fifth and extra, in that order. Branch 3 reads
     * those slots as a LazyListState, two Set<Int>, an uncast value and PaddingValues. Branch 7
     * reads state and all four values as LocalDate.
     */
    constructor(
        modifier: Modifier,
        state: Any?,
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        onClick: Function0<*>,
        onSelect: Function1<*, *>,
        changed: Int,
        defaults: Int,
        type: Int,
    ) : this(type, modifier, state, onClick, firstValue, onSelect, thirdValue, secondValue, fourthValue, defaults,
        changed)

    /**
     * Type 9 stores the title in second, the message in fourth, primaryAction in fifth and
     * secondaryAction in extra. The three actions go in callback, third and sixth.
     */
    constructor(
        modifier: Modifier,
        dialogTitle: String,
        dialogMessage: String,
        primaryAction: String,
        secondaryAction: String,
        onPrimaryAction: Function0<*>,
        onBackClick: Function0<*>,
        onBackCallBack: Function0<*>,
        changed: Int,
        defaults: Int,
    ) : this(9, modifier, dialogTitle, onPrimaryAction, onBackClick, dialogMessage, primaryAction, onBackCallBack,
        secondaryAction, defaults, changed)

    /**
     * Type 5 stores the category list in the slot named callback, so that slot does not always
     * hold a function. listState goes to third and now to sixth.
     */
    constructor(
        modifier: Modifier,
        ticketOverviewArgument: TicketOverviewArgument,
        vbbTicketsCategories: List<*>,
        listState: LazyListState,
        now: OffsetDateTime,
        onTicketSelected: Function1<*, *>,
        onDialogShow: Function1<*, *>,
        selectTicketDates: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(5, modifier, ticketOverviewArgument, vbbTicketsCategories, listState, onTicketSelected, onDialogShow,
        now, selectTicketDates, defaults, changed)

    /**
     * The caller supplies the type here. onEvent goes in callback, onTimeSelection in third,
     * onErrorReset in sixth, and onItemSelected, onItemMove and onItemRemove in fourth, fifth and
     * second. onNameConfirm goes in extra. Branch 1 and the else branch read the slots in this
     * same sequence. The else branch casts first to Modifier and the four remaining callbacks to
     * (Boolean) -> Unit.
     */
    constructor(
        argument: Any?,
        onEvent: Function0<*>,
        onTimeSelection: Function0<*>,
        onErrorReset: Function0<*>,
        onItemSelected: Function1<*, *>,
        onItemMove: Function1<*, *>,
        onItemRemove: Function1<*, *>,
        onNameConfirm: Function<*>,
        changed: Int,
        defaults: Int,
        type: Int,
    ) : this(type, argument, onItemRemove, onEvent, onTimeSelection, onItemSelected, onItemMove, onErrorReset,
        onNameConfirm, defaults, changed)

    /**
     * Type 10 puts title in first, onEveryDayClicked in second, showDialog in callback, onDismiss
     * in third, onMonToFriClicked in fourth, onOneDayClicked in fifth, onSave in sixth and
     * onWeekdayClicked in extra. Branch 10 passes them back in this constructor's parameter order.
     */
    constructor(
        title: String,
        showDialog: Function0<*>,
        onDismiss: Function0<*>,
        onSave: Function0<*>,
        onEveryDayClicked: Function0<*>,
        onMonToFriClicked: Function0<*>,
        onOneDayClicked: Function0<*>,
        onWeekdayClicked: Function0<*>,
        changed: Int,
        defaults: Int,
    ) : this(10, title, onEveryDayClicked, showDialog, onDismiss, onMonToFriClicked, onOneDayClicked, onSave,
        onWeekdayClicked, defaults, changed)

    /**
     * Type 6 has no modifier. The argument fills first, the category list second, goBack the
     * callback slot, now third and listState sixth.
     */
    constructor(
        ticketOverviewArgument: TicketOverviewArgument,
        vbbTicketsCategories: List<*>,
        now: OffsetDateTime,
        listState: LazyListState,
        goBack: Function0<*>,
        showDialog: Function1<*, *>,
        selectDate: Function1<*, *>,
        selectTicketDates: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(6, ticketOverviewArgument, vbbTicketsCategories, goBack, now, showDialog, selectDate, listState,
        selectTicketDates, defaults, changed)

    /**
     * Only branch 8 uses the changed parameter. The other branches forward the stored changedFlags
     * and flags instead, so each restart repeats the masks given at construction.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Any type outside 0 to 10 falls through to the else branch, so an unknown code silently
        // calls WalletDialog.
        when (type) {
            // updateChangedFlags receives changedFlags with bit 0 set. With a stored value of 6,
            // the call gets updateChangedFlags(7). Every branch except 8 follows this pattern.
            0    -> LantaTroTimeSelectionScreen(
                (first as Modifier),
                (second as ViewModelStoreOwner),
                callback as () -> Unit,
                third as () -> Unit,
                fourth as (Boolean) -> Unit,
                extra as (Int, Int) -> Unit,
                sixth as () -> Unit,
                fifth as (Int) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // The remove callback comes from second, so the order of the arguments differs from
            // the order of the slots.
            1    -> FavoritesScreen(
                (first as FavoritesOverviewArgument),
                (callback as () -> Unit),
                (third as () -> Unit),
                (sixth as () -> Unit),
                fourth as (Int) -> Unit,
                fifth as (Int) -> Unit,
                second as (Int) -> Unit,
                extra as (Int, String) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            2    -> SetFavoriteNameContent(
                (first as Modifier),
                (second as UiState),
                (sixth as String),
                (fifth as TextFieldValue),
                fourth as (String) -> Unit,
                extra as Coordinate,
                (callback as () -> Unit),
                (third as () -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // fifth is passed without a cast, so whatever the caller stored there reaches
            // RouteOptions unchanged.
            3    -> RouteOptions(
                (first as Modifier),
                (second as LazyListState),
                (third as Set<Int>),
                (sixth as Set<Int>),
                fifth,
                (extra as PaddingValues),
                (callback as () -> Unit),
                (fourth as (Int) -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            4    -> AppInfoContent(
                (first as Modifier),
                (second as LocationState),
                (third as String),
                (sixth as String),
                (fourth as List<String>),
                (fifth as PaddingValues),
                (callback as () -> Unit),
                (extra as (Int, String) -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // The slot named callback is cast to List<TicketCategory>. Because of type erasure,
            // this cast checks only that the value is a List, not the element type.
            5    -> TicketOverviewContent(
                (first as Modifier),
                (second as TicketOverviewArgument),
                (callback as List<TicketCategory>),
                (third as LazyListState),
                (sixth as OffsetDateTime),
                (fourth as (Int) -> Unit),
                (fifth as (Int) -> Unit),
                (extra as (Int) -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // Unlike branch 5, no Modifier is passed, the list sits in second and callback holds
            // goBack.
            6    -> TicketOverviewScaffold(
                (first as TicketOverviewArgument),
                (second as List<TicketCategory>),
                (third as OffsetDateTime),
                (sixth as LazyListState),
                (callback as () -> Unit),
                (fourth as (Int) -> Unit),
                (fifth as (Int) -> Unit),
                (extra as (Int) -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // The five dates are read from second, third, sixth, fifth and extra, matching the
            // state-then-values order of the shared constructor.
            7    -> calendarStrip(
                (first as Modifier),
                (second as LocalDate),
                (third as LocalDate),
                (sixth as LocalDate),
                (fifth as LocalDate),
                (extra as LocalDate),
                (callback as () -> Unit),
                fourth as (Int) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // This branch builds the body itself rather than delegating. It resets the scope,
            // places the optional announcement block and the cluster content, and checks the
            // helpers hash at the end.
            8    -> {
                // ConstraintLayout content: announcements above the departure cluster
                if (changed and 0x0000000b != 0x00000002 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1908965773, changed, -1,
                            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)")
                    }
                    (first as MutableState<Unit?>).value = Unit
                    val constraintLayoutScope = (second as ConstraintLayoutScope)
                    // The hash is read before reset so it can be compared with the value after
                    // this pass has built its constraints. A difference triggers onHelpersChanged
                    // at the end.
                    val updateHash            = constraintLayoutScope.helpersHashCode
                    // Reset runs before createRefs so the refs created below belong to this pass.
                    constraintLayoutScope.reset()
                    val popUpWindowRef = constraintLayoutScope.createRefs()
                    // The first ref anchors the announcement block. The second, named parentRef,
                    // anchors the cluster content, and the announcement constraints are built
                    // against it.
                    val component1     = popUpWindowRef.component1()
                    val parentRef      = popUpWindowRef.component2()
                    // This group wraps the optional announcement block, so the same group exists
                    // at this position whether or not any announcements are shown. It closes after
                    // the if.
                    composer.startReplaceableGroup(-542451876)
                    val departureCluster = (third as DepartureCluster)

                    // With an empty announcement list, nothing is emitted inside the group and
                    // only the cluster content is placed.
                    if (departureCluster.announcements.isNotEmpty()) {
                        val announcementList = kotlin.jvm.internal.p_2.f0(departureCluster.announcements)
                        // PaddingValues takes start, top, end and bottom, which gives 16 dp start,
                        // 20 dp top, 24 dp end and 10 dp bottom.
                        val padding          = PaddingValues(16.dp, 20.dp, 24.dp, 10.dp)
                        if (isTraceInProgress()) {
                            traceEventStart(-578225504, 0, -1,
                                "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)")
                        }
                        // The shapes are read from the composition local, bracketed by trace
                        // events only while tracing is active. announcementDeparture supplies the
                        // indicator passed below.
                        val shapes = composer.consume(LocalShapes)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val lineIndicator    = shapes.announcementDeparture
                        // This inner group holds only the remembered constrain block.
                        composer.startReplaceableGroup(-542451389)
                        // The block is rebuilt only when parentRef changed or nothing is stored
                        // yet. Recompositions with the same ref therefore reuse one
                        // BottomConstraintBlock instance.
                        val parentRefChanged = composer.changed(parentRef)
                        var constrainBlock   = composer.rememberedValue()
                        if (parentRefChanged || constrainBlock === Composer.Empty) {
                            constrainBlock = BottomConstraintBlock(parentRef)
                            composer.updateRememberedValue(constrainBlock)
                        }
                        composer.endReplaceableGroup()
                        // Clicks on the announcement block go through a DispatchLambda built from
                        // onAnnouncementClick in extra and this cluster.
                        AnnouncementInfo(
                            with(constraintLayoutScope) {
                                Modifier.constrainAs(component1, constrainBlock as ConstrainScope.() -> Unit)
                            }.applyIfWithDefaults(),
                            announcementList,
                            padding,
                            lineIndicator,
                            false,
                            DispatchLambda(18, extra as Function1<*, *>, departureCluster),
                            composer,
                            448,
                            16,
                        )
                    }
                    // This closes the group opened before the if on both paths, keeping start and
                    // end calls balanced.
                    composer.endReplaceableGroup()

                    // The cluster content gets onRouteClick, onLongRouteClick and
                    // onDepartureAction from fourth, fifth and sixth. Its mask keeps the bits of
                    // flags under 0x380 and 0x1c00, sets 0x40, and shifts the bits under 0x70000
                    // down three places into 0xe000. For example, flags 0x10400 becomes 0x400 or
                    // 0x40 or 0x2000, which is 0x2440.
                    DepartureClusterContent(
                        with(constraintLayoutScope) {
                            Modifier.constrainAs(parentRef, ConstrainEndToParent)
                        }.applyIfWithDefaults(),
                        departureCluster,
                        fourth as (Int) -> Unit,
                        fifth as (Int) -> Unit,
                        sixth as (Int) -> Unit,
                        composer,
                        (flags and 0x380) or 0x40 or (flags and 0x1c00) or ((flags shr 3) and 0xe000),
                        0,
                    )

                    // recordSideEffect defers onHelpersChanged until the composition is applied,
                    // instead of calling it while composing. It is recorded only when this pass
                    // changed the helpers hash.
                    if (constraintLayoutScope.helpersHashCode != updateHash)
                        composer.recordSideEffect(callback as () -> Unit)
                    // This closes the trace section opened at the top of the body, again only
                    // while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else
                    composer.skipToGroupEnd()
            }
            // The dialog texts come from second, fourth, fifth and extra, and the three actions
            // from callback, third and sixth.
            9    -> MultipleActionsDialog.show(
                (first as Modifier),
                (second as String),
                (fourth as String),
                (fifth as String),
                (extra as String),
                (callback as () -> Unit),
                (third as () -> Unit),
                (sixth as () -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            // The title comes first, then showDialog, onDismiss and onSave, then the four
            // day-choice callbacks from second, fourth, fifth and extra.
            10   -> BookmarkedConnectionReminderDialog(
                (first as String),
                (callback as () -> Unit),
                (third as () -> Unit),
                (sixth as () -> Unit),
                second as () -> Unit,
                fourth as () -> Unit,
                (fifth as () -> Unit),
                (extra as () -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
            else -> WalletDialog(
                (first as Modifier),
                (callback as () -> Unit),
                (third as () -> Unit),
                (sixth as () -> Unit),
                fourth as (Boolean) -> Unit,
                fifth as (Boolean) -> Unit,
                (second as (Boolean) -> Unit),
                (extra as (Boolean) -> Unit),
                composer,
                updateChangedFlags(changedFlags or 1),
                flags,
            )
        }
    }
}
