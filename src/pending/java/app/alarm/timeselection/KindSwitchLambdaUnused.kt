/*
 * Packs several unrelated callbacks into one Lambda whose kind picks the behaviour and whose five
 * untyped fields are cast back per kind. invoke(Any?) casts its argument per kind and either runs
 * a side effect and returns Unit, or returns a newly built object for kind 11 and for unmatched
 * kinds. Locality selection (1, 6), semantics (10, 12) and the Boolean answer (0) go through
 * overloads that reread the same fields. A constructor and its kind's branch must agree on slot
 * order, since mismatched casts fail at run time.
 */
package app.alarm.timeselection

import android.content.Context
import android.view.MotionEvent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.actions.ModelActionLambda
import app.bookmark.reminder.ReminderDisposableEffect
import app.coroutine.exceptionHandlerContext
import app.favorites.FavoriteLocalityCallback
import app.favorites.selectFavoriteLocality
import app.home.dashboard.PermissionDeniedSnackbarCoroutine
import app.linedetail.loadLineDetail
import app.locality.Locality
import app.route.detail.RouteShareCoroutine
import app.routeoptions.ResourceStrings
import app.routesearch.finishLocalitySelection
import app.search.SearchInputState
import app.ui.event.SelectAll
import app.ui.event.SelectionNone
import ui.component.ActionCallbackLambda
import app.ui.helpers.BottomSheetState2
import app.ui.helpers.BottomSheetValue2
import app.ui.helpers.ButtonClickHandler
import ui.component.FilterState
import app.ui.model.DisplayItem
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel
import de.zenbetro.info.feature.home.screen.home.HomeViewModel
import de.zenbetro.info.feature.linedetail.LineDetailViewModel
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import java.time.LocalDateTime
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The kinds of the KindSwitchLambda bag (ErrorProperties) that nothing creates, kept apart so the
 * bag holds only the kinds the program builds (7, 8 and 9): the notification permission answer of
 * the alarm (0), the favourite place's and the route search's locality selection (1, 6), the home
 * screen's permission result (2), the line detail loader (3), the swipe tracking of a touch (4),
 * the route detail's share menu (5), the route and ticket semantics (10, 12), the bottom sheet
 * state factory (11) and the reminder dialog's disposable effect (the rest). The code stands as
 * the bag held it; nothing creates this class.
 */
@Suppress("UNCHECKED_CAST")
class KindSwitchLambdaUnused : Lambda<Any>, (Any?) -> Any {
    /**
     * Chooses the branch in each overload. Any kind not matched explicitly in invoke(Any?), such
     * as 7, 8 or 9, builds a ReminderDisposableEffect.
     */
    val kind: Int
    /**
     * First of five slots whose meaning differs per kind: a keyboard controller in kind 1, a
     * RouteSearchViewModel in kind 6, a Density in kind 4 and display text in kind 12.
     */
    val primary: Any?
    val scope: Any?
    val model: Any?
    val context: Any?
    val controller: Any?

    constructor(model: AnalyticsViewModel, model1: RouteDetailViewModel, context: Context, info: ScheduleInfo, argument: RouteDetailArgument) : super(1) {
        // Slot order here differs from parameter order: the analytics model goes to primary, the
        // route detail model to scope and ScheduleInfo to model, matching the casts in kind 5 of
        // invoke.
        this.kind = 5
        this.primary = model
        this.scope = model1
        this.context = context
        this.model = info
        this.controller = argument
    }

    constructor(model: RouteSearchViewModel, primaryCallback: Function2<*, *, *>, coroutineScope: CoroutineScope, secondaryCallback: Function2<*, *, *>, state: AnchoredDraggableState<*>) : super(1) {
        // primaryCallback lands in model and coroutineScope in scope, matching the casts in the
        // route search branch of onLocalitySelected.
        this.kind = 6
        this.primary = model
        this.model = primaryCallback
        this.scope = coroutineScope
        this.context = secondaryCallback
        this.controller = state
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) : super(1) {
        // For every other kind, the arguments fill primary, scope, model, context and controller
        // in order.
        this.kind = kind
        this.primary = first
        this.scope = second
        this.model = third
        this.context = fourth
        this.controller = fifth
    }

    /**
     * Kind 1 forwards to selectFavoriteLocality with a FavoriteLocalityCallback built from context
     * and controller; any other kind is handled as route search.
     */
    fun onLocalitySelected(locality: Locality) {
        when (kind) {
            1 -> {
                selectFavoriteLocality(
                    primary as SoftwareKeyboardController,
                    scope as SearchInputState,
                    model as SetFavoritePlaceViewModel,
                    locality,
                    FavoriteLocalityCallback(context as Function2<*, *, *>, controller as Function1<*, *>, 0)
                )
            }
            else -> {
                val model = primary as RouteSearchViewModel
                val primaryCallback = this.model as Function2<*, *, *>
                val coroutineScope = scope as CoroutineScope
                val secondaryCallback = context as Function2<*, *, *>
                val state = controller as AnchoredDraggableState<*>
                // The current-location request is cleared first. The locality is then set on the
                // side chosen by isOriginSelection and resolved with null before control passes to
                // finishLocalitySelection with the stored callbacks, scope and draggable state.
                model.isCurrentLocationRequested = false
                model.setLocality(locality, model.isOriginSelection.value)
                model.resolveLocality(locality, null)
                finishLocalitySelection(model, primaryCallback, coroutineScope, secondaryCallback, state)
            }
        }
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            10 -> {
                val s = scope as String?
                val s1 = model as String?
                val builder = StringBuilder()
                // Every "..." is removed from the first text before it is joined with the second,
                // and either text may be null. For example, "Berlin..." and "10 min" reach
                // appendPart as "Berlin" and "10 min".
                ResourceStrings.appendPart(builder, s?.replace("...", "", false))
                ResourceStrings.appendPart(builder, s1)
                receiver.contentDescription = builder.toString()
                // The click label comes from primary, and the handler pairs the callback in
                // context with the DisplayItem in controller.
                receiver.onClick(primary as String?, ButtonClickHandler(context as Function1<*, *>, controller as DisplayItem, 1))
            }
            else -> {
                val text = primary as String
                // Inserts a space between every two adjacent digits.
                val spaced = Pattern.compile("(?=\\d)(?<=\\d)").matcher(text).replaceAll(" ")
                // For example, "12:05" becomes "1 2:0 5"; characters that are not digits separate
                // nothing.
                receiver.contentDescription = spaced
                // The click label comes from scope, and ActionCallbackLambda receives the callback
                // from model plus the two texts in context and controller.
                receiver.onClick(scope as String?, ActionCallbackLambda(model as Function2<*, *, *>, context as String?, controller as String?, 1))
            }
        }
    }

    /**
     * Side-effect kinds fall through to return Unit, while kind 11 and the fallback return the
     * object they build.
     */
    override fun invoke(p1: Any?): Any {
        val i = Unit
        when (kind) {
            0 -> {
                invoke(p1 as Boolean)
            }
            1 -> {
                onLocalitySelected(p1 as Locality)
            }
            2 -> {
                // The permission handler is told first. The snackbar coroutine then receives
                // whether any entry was granted, so {A=false, B=true} gives true and an empty map
                // gives false.
                val map = p1 as Map<String, Boolean>
                (primary as HomeViewModel).permissionHandler.onPermissionsResult()
                val anyGranted = map.any { it.value }
                (scope as CoroutineScope).launch(
                    block = PermissionDeniedSnackbarCoroutine(model as SnackbarHostState, context as Context, anyGranted, map, controller as ManagedActivityResultLauncher<*, *>)
                )
            }
            3 -> {
                loadLineDetail(primary as LineDetailViewModel, scope as Service, model as LineDetailArgument, context as Place, controller as LocalDateTime)
            }
            4 -> {
                val event = p1 as MotionEvent
                val action = event.action
                // 0: ACTION_DOWN, 2: ACTION_MOVE
                if (action != 0) {
                    if (action == 2) {
                        val state = model as MutableState<Offset>
                        // While the stored offset is unspecified, moves are ignored.
                        if (!state.value.isUnspecified) {
                            val l = Offset(event.x, event.y)
                            val f2 = state.value.y - l.y
                            // A move counts only when vertical travel exceeds a tenth of maxHeight
                            // in pixels. With maxHeight 800 px and a reference y of 500, moving to
                            // 580 gives f2 = -80, which does not count. Moving to 590 gives -90,
                            // so the flag becomes true when context's state is true.
                            if (Math.abs(f2) > with(primary as Density) { (scope as BoxWithConstraintsScope).maxHeight.toPx() } / 10) {
                                (controller as MutableState<Boolean>).value = f2 < 0.0f && (context as State<Boolean>).value
                                // The reference moves to this point, so the next step is measured
                                // from here and not from the down position.
                                state.value = l
                            }
                        }
                    }
                } else {
                    (model as MutableState<Offset>).value = Offset(event.x, event.y)
                }
            }
            5 -> {
                val sh = p1 as FilterState
                // Two filter values record an analytics event first; every FilterState then
                // launches the share coroutine.
                when (sh) {
                    FilterState.ADD_CALENDAR_EVENT -> {
                        val model = primary as AnalyticsViewModel
                        model.analytics.track(SelectAll)
                    }
                    FilterState.SHARE_CONNECTION -> {
                        val model = primary as AnalyticsViewModel
                        model.analytics.track(SelectionNone)
                    }
                    else -> Unit
                }
                val model = scope as RouteDetailViewModel
                val context = this.context as Context
                val info = this.model as ScheduleInfo
                val argument = controller as RouteDetailArgument
                val searchVia = argument.searchVia
                val searchDateTimeIsDeparture = argument.searchDateTimeIsDeparture
                val routeOptions = argument.routeOptions
                // Runs in the view model's scope, with an error context built from the model and
                // the chosen filter state.
                model.viewModelScope.launch(
                    exceptionHandlerContext(model, ModelActionLambda(13, model, sh)),
                    block = RouteShareCoroutine(info, context, searchVia, searchDateTimeIsDeparture, routeOptions, sh, model)
                )
            }
            6 -> {
                onLocalitySelected(p1 as Locality)
            }
            10 -> {
                invoke(p1 as SemanticsPropertyReceiver)
            }
            // Each call returns a new BottomSheetState2 for the given value, built with the stored
            // animation spec and four callbacks.
            11 -> {
                return BottomSheetState2(
                    p1 as BottomSheetValue2,
                    primary as AnimationSpec<*>,
                    scope as Function1<*, *>,
                    model as Function0<*>,
                    context as Function1<*, *>,
                    controller as Function0<*>
                )
            }
            12 -> {
                invoke(p1 as SemanticsPropertyReceiver)
            }
            else -> {
                // Each call returns a new ReminderDisposableEffect built from the stored callback,
                // dialog view model and three states.
                return ReminderDisposableEffect(
                    primary as Function1<*, *>,
                    scope as BookmarkedConnectionReminderDialogViewModel,
                    model as State<*>,
                    context as State<*>,
                    controller as MutableState<*>
                )
            }
        }
        return i
    }

    fun invoke(value: Boolean) {
        // Kind 0 reports a granted permission or shows the snackbar; kind 9 stays in the bag.
        when (kind) {
            // A true answer calls onPermissionGranted. A false one launches a coroutine with the
            // host state, context and launcher, and any other kind returns without effect.
            0 -> {
                if (value) {
                    (primary as LantaTroViewModel).onPermissionGranted()
                } else {
                    (scope as CoroutineScope).launch(
                        block = LineDetailLoadingState(model as SnackbarHostState, context as Context, controller as ManagedActivityResultLauncher<*, *>)
                    )
                }
            }
        }
    }
}
